package com.live.honey.bean.roomlistgame

/** 游戏详情 follow 的 玩家信息 */
data class FollowingPlayData(
    val lists: List<FollowingPlayItemData>? = null,
    val playUserCnt: Long = 0L
)
