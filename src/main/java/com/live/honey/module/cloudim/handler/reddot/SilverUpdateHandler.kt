/*
 * Parses the UTF-8 JSON payload of type-27 messages into ImSilverUpdate and broadcasts it through
 * NotifyDispatcher.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImSilverUpdate
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 银币更新
 */
class SilverUpdateHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        // If parsing fails, the message ends here and no ImSilverUpdate is dispatched.
        val model = ParseJsonUtil.parseJson(data, ImSilverUpdate::class.java)
            ?: return true
        NotifyDispatcher.dispatchObject(model)
        // True is returned on both paths, so the return value does not say whether an update was
        // dispatched.
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        // Only the exact value 27 matches.
        return type == 27
    }
}
