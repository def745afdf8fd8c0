package com.live.honey.module.cloudim.handler.group

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.group.GroupInfoUpdate
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.event.OnGroupInfoEditEvent

internal class GroupInfoUpdateHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val raw = String(message.customData, Charsets.UTF_8)
        // A parse failure still returns true, so the message is consumed and dropped.
        val data = ParseJsonUtil.parseJson(raw, GroupInfoUpdate::class.java) ?: return true

        val groupInfo = data.groupInfo
        // The group table is written before the IM rows are updated; listeners are notified last,
        // after both stores change.
        TableGroupUtil.postSaveGroupInfo(groupInfo)
        TableUtil.updateGroupInfo(groupInfo)
        NotifyDispatcher.dispatchObject(OnGroupInfoEditEvent(groupInfo))

        return true
    }

    /**
     * Claims only type 10001.
     */
    override fun isSupportedType(type: Int): Boolean = type == 10001
}
