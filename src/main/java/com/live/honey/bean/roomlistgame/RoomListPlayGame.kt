/*
 * Game details nested in a friend entry; every property defaults to null.
 */
package com.live.honey.bean.roomlistgame

data class RoomListPlayGame(
    //游戏图标
    val icon: String? = null,
    //游戏标题
    val title: String? = null,
    //颜色(线性渐变色)
    val color: List<String>? = null
)
