package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImRefreshVoiceCall
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: Voice Call 红点
 */
class VoiceCallRefreshHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        // A null result returns true before dispatch, so the message is dropped silently.
        val model = ParseJsonUtil.parseJson(data, ImRefreshVoiceCall::class.java)
            ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        // Accepts message type 11 only.
        return type == 11
    }
}
