package com.live.honey.live.bean

/**
 * 爱心
 * schedule 刻度
 * total 总
 */
data class HotInfo(
        var schedule: Int = 0,
        val total: Int = 0
)
