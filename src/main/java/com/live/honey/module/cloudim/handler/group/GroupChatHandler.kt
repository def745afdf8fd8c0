package com.live.honey.module.cloudim.handler.group

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupInfo
import com.live.honey.bean.group.constructGroupInfo
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.MessageRepository
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.handler.BaseChatHandler
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableGroupUser
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.GroupRepository
import com.live.honey.module.message.MessageReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking

internal class GroupChatHandler : BaseChatHandler(), IMHandler.Handler {

    private fun postMessageEvent(data: TableIMData?) {
        if (data == null || ChatHelper.isCallType(data.type)) return
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_GROUP_NEW_MESSAGE, data))
        if (!SimpleUser.isCurrentUser(data.from)) {
            SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, true)
            updateMainRedDot()
            refreshMessageFragment()
        }
    }

    override fun onMessage(message: CloudIMMessage): Boolean {
        val raw = String(message.customData, Charsets.UTF_8)

        // An unparsable payload still returns true, so GroupHandler does not fall back to
        // handleUnsupported for it.
        val data = ParseJsonUtil.parseJson(raw, TableIMData::class.java) ?: return true

        // 系统通知
        if (ChatHelper.isSpecialNoticeType(data.type)) {
            // Special notice types must carry groupOperateNotice. Only group-operation subtypes go
            // on; any other subtype is consumed here and never stored.
            if (!ChatHelper.isGroupOperationType(data.groupOperateNotice!!.subType)) {
                return true
            }
        }

        // Duplicate delivery check: a message id already stored is consumed without saving again
        // or raising another event.
        if (TableUtil.getImDao().getMessage(message.id) != null) return true

        markRedDotPending()
        markRefreshPending()
        data.id = message.id
        data.from = message.from
        data.to = message.to
        data.time = message.time
        data.groupId = message.groupId
        data.fromUser = message.fromUser
        data.chatType = "2"

        // Messages echoed by the server are always marked sendState 2, even the current user's
        // own.
        if (message.isFromServer) {
            data.sendState = 2
        }

        // A local echo of the user's own message moves from 0 to 1; any other state is left as is.
        if (SimpleUser.isCurrentUser(data.from)) {
            if (!message.isFromServer) {
                if (data.sendState == 0) {
                    data.sendState = 1
                }
            }
        }

        // Convert notice fields to strings for local storage
        if (data.type == 3 || data.type == 20) {
            val notice = data.notice
            if (!CommonUtil.isNullOrEmpty(notice)) {
                data.noticeString = JsonUtil.getInstance().toJson(notice)
            }
        }
        if (data.type == 18) {
            data.noticeString = JsonUtil.getInstance().toJson(data.groupOperateNotice)
        }

        handleGroupData(message, data)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return ChatHelper.isNotifiableType(type)
    }

    /**
     * A message with an empty groupId is dropped without being saved.
     */
    private fun handleGroupData(message: CloudIMMessage, data: TableIMData) {
        val groupId = data.groupId
        if (TextUtils.isEmpty(groupId)) return

        // If the group is cached locally, the network lookup below is skipped.
        val group = TableGroupUtil.getGroupDao().getById(groupId)
        if (group != null) {
            val info = constructGroupInfo(group)
            processGroupMessage(message, data, info)
            return
        }

        // This blocks the calling thread for up to 5000 ms. On timeout, failure, null info or
        // exception the message is not saved at all.
        runBlocking {
            try {
                val result = CoroutineManager.safeWithTimeout(5000L) {
                    GroupRepository.getGroupInfo(groupId)
                }
                if (result is ResultData.Success) {
                    val info = result.data.third?.info
                    if (info != null) {
                        TableGroupUtil.postSaveGroup(info)
                        processGroupMessage(message, data, info)
                    }
                }
            } catch (e: Exception) {
                HJLOG.error("IM_CLOUD", "handleGroupData error: ${e.message}")
            }
        }
    }

    /**
     * The row is saved before the event is dispatched, so listeners reading the store see it. Only
     * messages from other users are reported as received.
     */
    private fun processGroupMessage(message: CloudIMMessage, data: TableIMData, info: GroupInfo?) {
        TableUtil.saveImData(data)
        updateSenderUser(message)
        updateGroupSummary(message, data, info)
        postMessageEvent(data)
        if (!SimpleUser.isCurrentUser(data.from)) {
            MessageReport.instance.reportMessageReceived("1000", 1000, "2", data.type, 1000, data.from)
        }
    }

    /**
     * The cached profile is updated only when avatar, name or bubble differs. TextUtils.equals
     * treats two nulls as equal.
     */
    private fun updateSenderUser(message: CloudIMMessage) {
        val user = message.fromUser ?: return
        val userId = user.uid ?: return
        val groupUser = TableGroupUtil.getGroupUserDao().getById(userId)
        if (groupUser != null) {
            val avatarSame = TextUtils.equals(groupUser.avatar, user.avatar)
            val nameSame = TextUtils.equals(groupUser.name, user.name)
            val bubbleSame = TextUtils.equals(groupUser.bubble, user.bubble)
            if (!avatarSame || !nameSame || !bubbleSame) {
                groupUser.name = user.name
                groupUser.avatar = user.avatar
                groupUser.bubble = user.bubble
                TableGroupUtil.postUpdateGroupUser(groupUser)
            }
        } else {
            val newGroupUser = TableGroupUser.Build()
                .setId(userId)
                .setAvatar(user.avatar)
                .setName(user.name)
                .setBubble(user.bubble)
                .build()
            TableGroupUtil.postSaveGroupUser(newGroupUser)
        }
    }

    /**
     * Builds the conversation preview per message type, using the sender name and the group name
     * and cover, which may be null.
     */
    private fun updateGroupSummary(message: CloudIMMessage, data: TableIMData, info: GroupInfo?) {
        if (TextUtils.isEmpty(data.groupId)) return
        when (data.type) {
            1 -> {
                val textMessage = data.text ?: return
                val senderName = message.fromUser?.name ?: ""
                // The sender name is bidi-wrapped so a right-to-left name does not reorder the
                // surrounding template text.
                val formattedName = BidiFormatter.wrapWithDefaultFormatter(senderName)
                val content = UIUtil.getFormattedString(
                    R.string.text_group_message_content,
                    formattedName,
                    textMessage.text ?: ""
                )
                TableGroupUtil.insertGroupMessageAt(data.groupId, info?.name, info?.cover, content, data.time)
            }

            3, 20 -> TableGroupUtil.insertGroupMessageAt(
                data.groupId,
                info?.name,
                info?.cover,
                UIUtil.getString(R.string.title_notice),
                data.time
            )

            2 -> {
                val senderName = message.fromUser?.name ?: ""
                val formattedName = BidiFormatter.wrapWithDefaultFormatter(senderName)
                var sample = UIUtil.getFormattedString(
                    R.string.text_group_message_content,
                    formattedName,
                    UIUtil.getString(R.string.message_new_image)
                )
                val imageUrl = data.image.imageID
                // A bitmoji URL replaces the generic image label.
                if (ChatHelper.isBitmojiUrl(imageUrl)) {
                    sample = UIUtil.getFormattedString(
                        R.string.text_group_message_content,
                        formattedName,
                        UIUtil.getString(R.string.message_new_bitmoji)
                    )
                }
                TableGroupUtil.insertGroupMessageAt(data.groupId, info?.name, info?.cover, sample, data.time)
            }

            4 -> {
                val senderName = message.fromUser?.name ?: ""
                val formattedName = BidiFormatter.wrapWithDefaultFormatter(senderName)
                val content = UIUtil.getFormattedString(
                    R.string.text_group_message_content,
                    formattedName,
                    UIUtil.getString(R.string.message_new_audio)
                )
                TableGroupUtil.insertGroupMessageAt(data.groupId, info?.name, info?.cover, content, data.time)
            }

            18 -> {
                // Only group-operation subtypes update the preview, matching the filter in
                // onMessage.
                if (ChatHelper.isGroupOperationType(data.groupOperateNotice?.subType)) {
                    TableGroupUtil.insertGroupMessageAt(
                        data.groupId,
                        info?.name,
                        info?.cover,
                        UIUtil.getString(R.string.title_notice),
                        data.time
                    )
                }
            }

            8 -> {
                var sample = UIUtil.getString(R.string.message_new)
                // Without a sender name the plain label is used, with no "name:" prefix.
                if (message.fromUser?.name != null) {
                    val senderName = message.fromUser?.name ?: ""
                    val formattedName = BidiFormatter.wrapWithDefaultFormatter(senderName)
                    sample = UIUtil.getFormattedString(
                        R.string.text_group_message_content,
                        formattedName,
                        UIUtil.getString(R.string.message_new)
                    )
                }
                TableGroupUtil.insertGroupMessageAt(data.groupId, info?.name, info?.cover, sample, data.time)
            }

            else -> TableGroupUtil.insertGroupMessageAt(
                data.groupId,
                info?.name,
                info?.cover,
                UIUtil.getString(R.string.message_new),
                data.time
            )
        }
    }

    fun handleUnsupported(message: CloudIMMessage) {
        markRedDotPending()
        markRefreshPending()
        // Type -404 marks a placeholder row. The raw payload is kept in unSupportStringJson.
        val data = TableIMData.Builder().setType(-404).build()
        data.id = message.id
        data.from = message.from
        data.to = message.to
        data.time = message.time
        data.groupId = message.groupId
        data.chatType = "2"
        data.unSupportStringJson = String(message.customData, Charsets.UTF_8)
        val groupTable = TableGroupUtil.getGroupDao().getById(data.groupId)
        // Saved only when the group is already cached; no network lookup is made here.
        if (groupTable != null) {
            TableGroupUtil.insertGroupMessageAt(
                data.groupId,
                groupTable.name,
                groupTable.icon,
                UIUtil.getString(R.string.message_un_known),
                data.time
            )
            TableUtil.saveImData(data)
            postMessageEvent(data)
            if (ContactsUtils.isEnabled()) {
                MessageRepository.notSupport()
                HJLOG.debug("IM_CLOUD", "notSupport: $message")
            }
        }
    }
}
