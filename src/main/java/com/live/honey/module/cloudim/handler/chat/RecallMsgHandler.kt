package com.live.honey.module.cloudim.handler.chat

import android.text.TextUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.RecallMsgData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.util.CommonUtil
import com.welvavik.core.util.json.JsonUtil

/**
 * 撤回消息: a message that carries recallUniqueId turns the stored message with that id into its
 * notice. Messages without it are left to the next handler.
 */
class RecallMsgHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val raw = String(message.customData, Charsets.UTF_8)
        val recall = ParseJsonUtil.parseJson(raw, RecallMsgData::class.java) ?: return false
        val recallId = recall.recallUniqueId
        if (TextUtils.isEmpty(recallId)) {
            return false
        }
        val data = ParseJsonUtil.parseJson(raw, TableIMData::class.java)
        val notice = data?.notice
        val noticeString = if (CommonUtil.isNullOrEmpty(notice)) "" else JsonUtil.getInstance().toJson(notice)
        TableUtil.getImDao().updateMessageState(recallId, noticeString)
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.RECALL_MESSAGE, Pair(recallId, noticeString)))
        return true
    }

    /**
     * A recall is told apart by its recallUniqueId, whatever its type.
     */
    override fun isSupportedType(type: Int): Boolean {
        return true
    }
}
