/*
 * Decodes type 3 IM payloads as AppVersionUpgradePopupData and dispatches the contained popup
 * object through NotifyDispatcher.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.AppVersionUpgradePopupData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * App版本升级通知
 */
class AppVersionUpgradeHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val json = String(customData)
        val jsonMessage = ParseJsonUtil.parseJson(json, AppVersionUpgradePopupData::class.java)
        // A null or mistyped parse result dispatches nothing, yet the method still returns true
        // below.
        if (jsonMessage is AppVersionUpgradePopupData) {
            NotifyDispatcher.dispatchObject(jsonMessage.popup)
        }
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 3
    }
}
