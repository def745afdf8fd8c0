/*
 * Holds a kick-out prompt: icon, title and optional time-range data.
 */
package com.live.honey.live.bean

data class KickOutData(
    val icon: String?,
    val title: String?,

    val kickOutTime: KickOutTimeData? = null
)
