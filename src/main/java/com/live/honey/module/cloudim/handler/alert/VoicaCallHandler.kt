/*
 * Handles type 13 pushes by decoding the UTF-8 JSON payload as VoiceCallPopupData and dispatching
 * its popup through NotifyDispatcher. onMessage returns true whether or not the parse and cast
 * succeed, and it dispatches nothing when they fail.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.VoiceCallPopupData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * desc   :顶部弹窗最近聊天发起语音邀请通知
 */
class VoicaCallHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val msg = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(
            msg,
            VoiceCallPopupData::class.java
        ) as? VoiceCallPopupData ?: return true
        NotifyDispatcher.dispatchObject(data.popup)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 13 == type
    }
}
