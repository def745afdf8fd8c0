/*
 * Contract the game-mode component drives: set up from a room profile, react to mode switches,
 * reposition from a top margin, and tear down on reset or detach.
 */
package com.live.honey.live.component.game.gamemode

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode

interface IGameModeGameView : IOrderView<OrderIComponent<*>> {
    fun init(profileBean: RoomProfileFullBean?)
    fun changeRoomMode(isChangeUi: Boolean?, roomShowMode: RoomShowMode?)
    fun initLayoutParams(topMargin: Int)
    fun onReset()
    fun onDetach()
}
