/*
 * Holds one leaderboard's display position, its visibility flag (shown by default) and its
 * activity config.
 */
package com.live.honey.bean

data class RankExtraConfigData(
    val index: Int,
    val isShow: Boolean = true,
    val activity: CountryRankConfigActivity
)
