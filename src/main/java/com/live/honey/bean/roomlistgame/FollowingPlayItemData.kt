package com.live.honey.bean.roomlistgame

/** 游戏详情 follow 的 玩家 */
data class FollowingPlayItemData(
    val avatar: String? = null,
)
