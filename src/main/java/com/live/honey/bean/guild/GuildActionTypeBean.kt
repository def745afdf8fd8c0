/*
 * API response giving an action type, an optional action string and a nullable list of crystal
 * statuses.
 */
package com.live.honey.bean.guild

import com.welvavik.core.api.base.BaseApiBean

data class GuildActionTypeBean(
    val action: String? = null,
    val actionType: Int,
    val crystalStatus: List<CrystalStatusData>? = null
) : BaseApiBean()
