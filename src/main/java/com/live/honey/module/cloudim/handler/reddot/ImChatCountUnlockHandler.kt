/*
 * Handles messages of type 20 by parsing the custom payload into ImChatCountUnlock and
 * broadcasting the parsed object through NotifyDispatcher to listeners of that class.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImChatCountUnlock
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

class ImChatCountUnlockHandler : IMHandler.Handler {


    /**
     * Returns true on every path; a payload that does not parse dispatches nothing.
     */
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImChatCountUnlock::class.java)
            ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 20
    }
}
