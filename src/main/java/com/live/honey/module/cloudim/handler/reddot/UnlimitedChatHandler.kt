/*
 * Handles type-21 messages by decoding the custom bytes as UTF-8 and parsing them as ImAction.
 * Nothing is dispatched or stored.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImAction
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 无限聊天，消息只做解析，结果未使用
 */
class UnlimitedChatHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        ParseJsonUtil.parseJson(data, ImAction::class.java)
        // True is returned whatever the parse yields.
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 21
    }


}
