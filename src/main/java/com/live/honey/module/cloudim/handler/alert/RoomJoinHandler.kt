/*
 * Decodes type 17 IM payloads as RoomJoinPopupData and forwards the popup field through
 * NotifyDispatcher.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.RoomJoinPopupData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * 房间加入弹窗
 */
class RoomJoinHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val json = String(customData)
        val jsonMessage = ParseJsonUtil.parseJson(json, RoomJoinPopupData::class.java)
        // When parsing yields null or another type, no event is sent, but the message still counts
        // as handled.
        if (jsonMessage is RoomJoinPopupData) {
            NotifyDispatcher.dispatchObject(jsonMessage.popup)
        }
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 17
    }
}
