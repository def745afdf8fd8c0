/*
 * View contract driven by BottomGameComponent: it receives game data, the room profile, room mode
 * changes and lifecycle calls, and is asked to refresh coins, reload data or leave the game.
 */
package com.live.honey.live.component.game.bottomgame

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomGameUrlBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode

interface BottomGameIView : IOrderView<OrderIComponent<*>?> {

    fun setData(gameBean: RoomGameUrlBean?)
    fun init(bean: RoomProfileFullBean?)
    fun refreshCoin()//刷新金币
    fun onReset()
    fun onDetach()
    fun changeRoomMode(isChangeUi: Boolean?, roomShowMode: RoomShowMode?)
    fun refreshData()
    fun exitGame()
}
