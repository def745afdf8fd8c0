/*
 * Handles type-18 messages by decoding their custom bytes as UTF-8, parsing an ImSalvageLog from
 * the JSON and broadcasting it with NotifyDispatcher. The handler holds no state between calls.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImSalvageLog
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 红点 打捞记录
 */
class SalvageLogHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        // Bytes that are not valid UTF-8 become replacement characters rather than throwing.
        val data = String(message.customData, Charsets.UTF_8)
        // A null parse result returns true without dispatching.
        val model = ParseJsonUtil.parseJson(data, ImSalvageLog::class.java)
            ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 18
    }
}
