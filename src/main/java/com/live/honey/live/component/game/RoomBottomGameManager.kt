/*
 * Holds two game panel heights as global mutable state, and resetData sets both back to zero.
 */
package com.live.honey.live.component.game

object RoomBottomGameManager {
    const val TYPE_WHEEL = 1
    const val TYPE_SINGLE_GAME = 2

    var mGameHeight = 0 //正常高度
    var mWheelGameHeight = 0 //转盘游戏高度

    fun resetData() {
        mGameHeight = 0
        mWheelGameHeight = 0
    }
}
