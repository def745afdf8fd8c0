package com.live.honey.module.cloudim.table

import android.text.TextUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.sdk.SDKManager
import com.live.honey.bean.ChatBean
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupInfo
import com.live.honey.module.cloudim.db.GroupDao
import com.live.honey.module.cloudim.db.GroupUserDao
import com.live.honey.module.cloudim.db.UserDataBase
import com.live.honey.module.cloudim.handler.ChatHelper

object TableGroupUtil {
    fun postSaveGroup(info: GroupInfo?) {
        TableUtil.runOnImThread {
            saveGroup(info)
        }
    }

    private fun saveGroup(info: GroupInfo?) {
        if (info == null || TextUtils.isEmpty(info.groupId)) {
            return
        }

        val group = TableGroup.Build()
            .setId(info.groupId)
            .setName(info.name)
            .setIcon(info.cover)
            .setIsMute(info.isMute ?: 0)
            .setMasterUid(info.masterUid)
            .setMaxUserCount(info.maxUserCnt ?: 0)
            .build()

        // 更新未读数
        group.unReadCount = getGroupDao().getById(info.groupId)?.unReadCount ?: 0
        getGroupDao().insert(group)
    }

    fun postSaveGroupUser(user: TableGroupUser?) {
        TableUtil.runOnImThread {
            saveGroupUser(user)
        }
    }

    private fun saveGroupUser(user: TableGroupUser?) {
        if (TextUtils.isEmpty(user?.id)) {
            return
        }
        getGroupUserDao().insertUsers(user!!)
    }

    /**
     * The public order is remark, name while updateUserInfo takes name, remark. Keep the arguments
     * in the order shown when editing either side.
     */
    fun postUpdateUserInfo(id: String?, sessionId: String?, remark: String?, name: String?) {
        TableUtil.runOnImThread {
            updateUserInfo(id, sessionId, name, remark)
        }
    }

    /**
     * A null id skips the message update and a null sessionId skips the session update. Each runs
     * on its own.
     */
    private fun updateUserInfo(id: String?, sessionId: String?, name: String?, remark: String?) {
        id?.let {
            TableUtil.getMessageDao().updateMessageText(it, name)
        }
        sessionId?.let {
            TableUtil.getImDao().updateMessageState(it, remark)
        }
    }

    fun postSaveGroupInfo(info: GroupInfo?) {
        // A null info is dropped here, before anything is posted to the IM thread.
        if (info == null) return
        TableUtil.runOnImThread {
            saveGroupInfo(info)
        }
    }

    private fun saveGroupInfo(info: GroupInfo) {
        getGroupDao().updateNameAndIcon(info.groupId, info.cover, info.name)
    }

    fun postUpdateGroupMute(info: GroupInfo?) {
        if (info == null) return
        TableUtil.runOnImThread {
            updateGroupMute(info)
        }
    }

    private fun updateGroupMute(info: GroupInfo) {
        getGroupDao().updateMute(info.groupId, info.isMute ?: 0)
    }

    fun postDeleteGroup(id: String?) {
        if (TextUtils.isEmpty(id)) return
        TableUtil.runOnImThread {
            deleteGroup(id!!)
        }
    }

    private fun deleteGroup(id: String) {
        getGroupDao().deleteById(id)
    }

    fun postUpdateGroupUser(user: TableGroupUser?) {
        TableUtil.runOnImThread {
            updateGroupUser(user)
        }
    }

    private fun updateGroupUser(user: TableGroupUser?) {
        if (TextUtils.isEmpty(user?.id)) {
            return
        }
        getGroupUserDao().updateUsers(user!!)
    }

    fun postClearEmptyGroupsUnread(dataBase: UserDataBase) {
        TableUtil.runOnImThread {
            clearEmptyGroupsUnreadInDb(dataBase)
        }
    }


    /**
     * 在数据库事务内执行
     */
    private fun clearEmptyGroupsUnreadInDb(dataBase: UserDataBase) {
        // All unread resets commit together or not at all.
        dataBase.runInTransaction(Runnable {
            clearEmptyGroupsUnread()
        })
    }


    fun postClearGroupUnread(id: String?) {
        if (TextUtils.isEmpty(id)) return
        TableUtil.runOnImThread {
            clearGroupUnread(id!!)
        }
    }

    /**
     * Messages and the group row are kept. Only the unread count is reset, then listeners are told
     * so the list refreshes.
     */
    private fun clearGroupUnread(id: String) {
        // 清空未读数
        getGroupDao().clearUnRead(id)

        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_MESSAGE_LIST))
    }

    /**
     * Only groups that have no messages get their unread count cleared. No rows are deleted.
     */
    private fun clearEmptyGroupsUnread() {
        getGroupDao().getIdsWithoutMessages()?.forEach {
            // 清空未读数
            getGroupDao().clearUnRead(it)
        }
    }

    fun postUpdateLastMessage(id: String?, sessionId: String?, bean: ChatBean?) {
        TableUtil.runOnImThread {
            updateLastMessage(bean, id, sessionId)
        }
    }

    /**
     * The summary is computed even when both ids are null, and then nothing is written.
     */
    private fun updateLastMessage(bean: ChatBean?, id: String?, sessionId: String?) {
        val content = ChatHelper.getSessionSummary(bean)
        id?.let {
            TableUtil.getMessageDao().updateMessageText(it, content)
        }
        sessionId?.let {
            TableUtil.getImDao().deleteMessage(it)
        }
    }

    fun postDeleteGroupCompletely(id: String?) {
        if (TextUtils.isEmpty(id)) return
        TableUtil.runOnImThread {
            deleteGroupCompletely(id!!)
        }
    }

    /**
     * 删除群聊
     */
    private fun deleteGroupCompletely(id: String) {
        // Removes the messages, then the group, then its session, so nothing is left pointing at
        // the group.
        TableUtil.getMessageDao().deleteMessagesByUser(id)
        getGroupDao().deleteById(id)
        TableUtil.getImDao().deleteMessages(id)
    }

    fun getGroupDao(): GroupDao {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().groupDao()
    }

    fun getGroupUserDao(): GroupUserDao {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().groupUserDao()
    }

    /**
     * 插入群消息
     */
    private fun insertGroupMessage(
        toId: String?,
        fromId: String?,
        fromName: String?,
        content: String?,
        time: Long,
        messageFlag: Boolean
    ) {
        // Passes fixed values 2 and 0 for the message type and subtype.
        insertGroupMessageWithType(
            toId,
            fromId,
            fromName,
            content,
            time,
            messageFlag,
            2,
            0
        )
    }

    /**
     * 插入群消息
     */
    private fun insertGroupMessageWithType(
        toId: String?,
        fromId: String?,
        fromName: String?,
        content: String?,
        time: Long,
        messageFlag: Boolean,
        messageType: Int,
        messageSubType: Int
    ) {
        // The second argument is always "2" for group messages, and the last argument is always 0.
        TableUtil.saveTableMessage(
            toId,
            "2",
            fromId,
            fromName,
            content,
            time,
            messageFlag,
            messageType,
            messageSubType,
            0
        )
    }


    fun insertGroupMessageAt(
        toId: String?,
        fromId: String?,
        fromName: String?,
        content: String?,
        time: Long,
    ) {
        // Always saved with messageFlag false, as message type 2 and subtype 0.
        insertGroupMessage(
            toId,
            fromId,
            fromName,
            content,
            time,
            false,
        )
    }


}
