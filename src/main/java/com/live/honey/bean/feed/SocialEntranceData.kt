/*
 * API bean wrapping an optional list of MomentModuleData entries, null by default.
 */
package com.live.honey.bean.feed

import com.welvavik.core.api.base.BaseApiBean

data class SocialEntranceData(
    val entranceList: List<MomentModuleData>? = null,
) : BaseApiBean()
