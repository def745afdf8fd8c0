/*
 * Decodes type 16 IM payloads as GameCoinRechargePopupData and dispatches the popup field through
 * NotifyDispatcher.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.GameCoinRechargePopupData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * 游戏币充值弹窗
 */
class GameCoinRechargeHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val json = String(customData)
        val jsonMessage = ParseJsonUtil.parseJson(json, GameCoinRechargePopupData::class.java)
        // A payload that parses to null or a different type dispatches nothing, while the method
        // still reports success.
        if (jsonMessage is GameCoinRechargePopupData) {
            NotifyDispatcher.dispatchObject(jsonMessage.popup)
        }
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 16
    }
}
