/*
 * Pairs a red and a blue User with scores; only the scores default, to zero.
 */
package com.live.honey.live.bean

import com.live.honey.bean.User

data class PkStatusData(
    val activityId: String?,
    val pkIconUrl: String?,
    val bgUrl: String?,
    val redUser: User?,
    val blueUser: User?,
    val redScore: Int = 0,
    val blueScore: Int = 0,
    val action: String?,
)
