/*
 * Friend entry in a room list, with nested game details.
 */
package com.live.honey.bean.roomlistgame

/**
 * Only isSpecialFollow has no default and must be passed; every other property defaults to null.
 */
data class RoomListPlayGameFriendData(
    val cover: String? = null,
    val nickname: String? = null,
    //  是否为特别关注
    val isSpecialFollow : Boolean ,
    // 是否加锁
    val isLock: Boolean? = null,
    // 是否正在直播
    val isLiving: Boolean? = null,
    // 跳转类型
    val action: String? = null,
    //跳转游戏或者H5的id
    val gameTypeSrc: String? = null,
    // 游戏详情
    val game: RoomListPlayGame? = null,
)
