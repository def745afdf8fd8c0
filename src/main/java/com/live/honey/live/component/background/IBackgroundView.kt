/*
 * Declares the calls the background view model makes on its view: mode changes, URL or URI
 * backgrounds, detach and reset, on top of IOrderView typed on OrderIComponent.
 */
package com.live.honey.live.component.background

import android.net.Uri
import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomShowMode

interface IBackgroundView : IOrderView<OrderIComponent<*>> {

    fun changeRoomMode(mode: RoomShowMode?)

    fun onDetach()

    /**
     * 设置房间背景
     *
     * @param url 背景图
     */
    fun updateBackground(url: String?)

    /**
     * 设置房间背景
     *
     * @param uri 背景图
     */
    fun updateBackgroundUri(uri: Uri?)

    fun onReset()
}
