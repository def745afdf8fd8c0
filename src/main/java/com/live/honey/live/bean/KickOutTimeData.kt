/*
 * Pairs a time-range description with an optional list of LiveUserCard.TimeScopeBean entries.
 */
package com.live.honey.live.bean

data class KickOutTimeData(
    val desc: String,//时间范围
    val list: List<LiveUserCard.TimeScopeBean>? = null
)
