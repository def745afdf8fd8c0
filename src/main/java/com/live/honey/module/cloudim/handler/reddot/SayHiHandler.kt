/*
 * Decodes a type-12 message's custom bytes as UTF-8, parses them into ImSayHi and publishes the
 * result via NotifyDispatcher. A null parse result ends the call without dispatch, and true is
 * returned either way.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImSayHi
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

class SayHiHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        val model = ParseJsonUtil.parseJson(data, ImSayHi::class.java) ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 12
    }
}
