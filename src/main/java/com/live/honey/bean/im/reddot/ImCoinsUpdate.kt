/*
 * Carries coins as text, a serverTime, and a nullable isRefresh defaulting to true.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImCoinsUpdate(
    var coins: String,
    var serverTime: Long,
    var isRefresh: Boolean? = true,
) : ImBaseTypeData()
