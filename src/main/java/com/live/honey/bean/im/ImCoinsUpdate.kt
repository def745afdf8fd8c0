package com.live.honey.bean.im

/**
 * 余额更新
 **/
data class ImCoinsUpdate(
    var coins: String,
    var serverTime: Long,
    var isRefresh: Boolean? = true
) : ImBaseTypeData()
