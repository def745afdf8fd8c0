/*
 * Wraps an API response whose list of entrance effect entries may be null.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean
import java.util.ArrayList

data class EntranceEffectWallList(
    val list: ArrayList<EntranceEffectData>? = null
) : BaseApiBean()
