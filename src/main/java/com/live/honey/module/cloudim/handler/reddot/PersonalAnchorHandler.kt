/*
 * Decodes a message's custom bytes as UTF-8 JSON, parses them into ImPersonalAnchor and publishes
 * the object through NotifyDispatcher for subscribers. isSupportedType limits the handler to type
 * 23, and onMessage reports true on every path.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImPersonalAnchor
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 个人主播消息
 */
class PersonalAnchorHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        // A null parse result returns here before dispatch.
        val model = ParseJsonUtil.parseJson(data, ImPersonalAnchor::class.java) ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        // Any value other than exactly 23 gives false.
        return type == 23
    }
}
