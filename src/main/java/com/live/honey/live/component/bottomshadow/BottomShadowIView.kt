/*
 * Contract for the bottom shadow view: the component calls init when the room profile arrives,
 * then bottomRoomGameChangeEvent whenever the bottom game area changes.
 */
package com.live.honey.live.component.bottomshadow

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.event.BottomGameChangeEvent

interface BottomShadowIView : IOrderView<OrderIComponent<*>> {
    fun init(bean: RoomProfileFullBean?)
    fun bottomRoomGameChangeEvent(event: BottomGameChangeEvent)
}
