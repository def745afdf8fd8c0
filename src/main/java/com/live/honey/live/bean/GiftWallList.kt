/*
 * Wraps a nullable list of GiftWall entries as an API bean.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean
import java.util.ArrayList

data class GiftWallList(
        val list:ArrayList<GiftWall>? = null
        ) : BaseApiBean()
