/*
 * Converts the custom payload of type-7 messages into an ImSuperExposure through UTF-8 decoding
 * and JSON parsing, then posts it to NotifyDispatcher. Each call is independent, and no state is
 * kept.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImSuperExposure
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 红点 超级曝光
 */
class SuperExposureHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        // The whole customData array is decoded, and bytes that are not valid UTF-8 become
        // replacement characters.
        val data = String(message.customData, Charsets.UTF_8)
        // An unparsable payload returns early, so no ImSuperExposure event is dispatched.
        val model =
            ParseJsonUtil.parseJson(data, ImSuperExposure::class.java)
                ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 7
    }
}
