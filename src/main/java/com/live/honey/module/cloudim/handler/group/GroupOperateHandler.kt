package com.live.honey.module.cloudim.handler.group

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.group.GroupInfo
import com.live.honey.bean.group.GroupOperateData
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.group.event.OnGroupOperateEvent

internal class GroupOperateHandler : IMHandler.Handler {
    /**
     * Claims only type 10002.
     */
    override fun isSupportedType(type: Int): Boolean = 10002 == type

    override fun onMessage(message: CloudIMMessage): Boolean {
        val raw = String(message.customData, Charsets.UTF_8)
        val bean = ParseJsonUtil.parseJson(raw, GroupOperateData::class.java)
            // A parse failure returns true, so the message is consumed without an event.
            as? GroupOperateData ?: return true

            val reason = bean.detail?.reason
            // Only groupId is set on this GroupInfo; all other fields keep their defaults, so
            // listeners get just the id and reason.
            val groupInfo = GroupInfo()
            groupInfo.groupId = bean.detail?.groupId
            NotifyDispatcher.dispatchObject(OnGroupOperateEvent(reason, groupInfo))

        return true
    }
}
