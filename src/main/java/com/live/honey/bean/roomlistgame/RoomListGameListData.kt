/*
 * Immutable holder for one room-list game entry; every property has a default (null, but zero for
 * the player count), so callers pass only what they have.
 */
package com.live.honey.bean.roomlistgame

data class RoomListGameListData(
    val title: String? = null,
    val icon: String? = null,
    // 渐变背景颜色
    val bottomColor: List<String>? = null,
    // 游戏id
    val gameId : String? = null,
    // action类型
    val actionType: String? = null,
    // 玩的人数
    val playUserCnt : Long = 0L,
    // 角标文案
    val tag : String? = null,
    // 角标 渐变色
    val tagColor : List<String>? = null,
    val gameTypeSrc: String? = null
)
