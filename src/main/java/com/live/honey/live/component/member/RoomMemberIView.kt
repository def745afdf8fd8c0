/*
 * Contract between the member component and its view: the component forwards room events through
 * these calls, and the implementation owns the badge layout, its cached views and the displayed
 * count.
 */
package com.live.honey.live.component.member

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode

interface RoomMemberIView : IOrderView<OrderIComponent<*>?> {

    /**
     * 3、通知人数布局
     */
    fun setMemberData(count: Int?, show: Boolean?)

    /**
     * 6、房间状态变更：切换麦上麦下UI
     */
    fun initLayoutParams(topMargin: Int)

    /**
     * 界面重置
     */
    fun onReset()

    fun onDetach()

    fun init(profileBean: RoomProfileFullBean?)

    /**
     * 模式切换
     */
    fun changeRoomMode(isChangeUi: Boolean?, roomShowMode: RoomShowMode?)
}
