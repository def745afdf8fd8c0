/*
 * The calls FlyGiftComponent makes on its view: showAnim per gift, init with the room profile,
 * release on detach and onReset on room reset.
 */
package com.live.honey.live.component.flygift

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.proto.PbGift

interface IFlyGiftView : IOrderView<OrderIComponent<*>?> {
    fun showAnim(record: PbGift?)

    fun init(bean: RoomProfileFullBean?)

    fun release()

    fun onReset()
}
