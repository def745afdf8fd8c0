package com.live.honey.module.cloudim.handler.chat

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.MessageRepository
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.handler.BaseChatHandler
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.MessageReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

/**
 * desc   : 单聊消息: stores one-to-one messages, keeps the sender's profile, the conversation row and
 * its unread count up to date, and tells the chat and the message list.
 */
class SingleChatHandler : BaseChatHandler(), IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val raw = String(message.customData, Charsets.UTF_8)
        // An unparsable payload is consumed, so ChatHandler does not store it as unsupported.
        val data = ParseJsonUtil.parseJson(raw, TableIMData::class.java) ?: return true

        // Duplicate delivery: a message id already stored is consumed without saving again.
        if (TableUtil.getImDao().getMessage(message.id) != null) return true

        markRedDotPending()
        markRefreshPending()
        data.id = message.id
        data.from = message.from
        data.to = message.to
        data.time = message.time
        data.chatType = "1"

        // Messages echoed by the server are marked sent; a local echo of the user's own message
        // moves from 0 to 1.
        if (message.isFromServer) {
            data.sendState = 2
        } else if (SimpleUser.isCurrentUser(data.from) && data.sendState == 0) {
            data.sendState = 1
        }

        // Notices are stored as JSON strings.
        if (data.type == 3 || data.type == 20) {
            val notice = data.notice
            if (!CommonUtil.isNullOrEmpty(notice)) {
                data.noticeString = JsonUtil.getInstance().toJson(notice)
            }
        }

        TableUtil.saveImData(data)
        val fromOther = !SimpleUser.isCurrentUser(data.from)
        val remoteId = if (fromOther) data.from else data.to
        val user = updateRemoteUser(message, remoteId, fromOther)
        saveConversation(remoteId, user, ChatHelper.getMessagePreview(ChatBean.convert(data, user)), data.time)
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_NEW_MESSAGE, data))
        if (fromOther) {
            SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, true)
            updateMainRedDot()
            refreshMessageFragment()
            MessageReport.instance.reportMessageReceived("1000", 1000, "1", data.type, 1000, data.from)
        }
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return ChatHelper.isPinnableType(type)
    }

    /**
     * Stores a profile for a sender seen for the first time and counts the message as unread. The
     * stored row of the other user is returned, or null when there is none.
     */
    private fun updateRemoteUser(message: CloudIMMessage, remoteId: String?, fromOther: Boolean): TableUser? {
        var user = TableUtil.getUserDao().findUser(remoteId)
        val sender = message.fromUser
        if (user == null && fromOther && sender != null) {
            // TableUser keeps the name in avatar and the picture in nickname.
            TableUtil.updateUser(
                TableUser.Build()
                    .userId(remoteId)
                    .avatar(sender.name)
                    .nickname(sender.avatar)
                    .badge(sender.bubble)
                    .build()
            )
            user = TableUtil.getUserDao().findUser(remoteId)
        }
        if (user != null && fromOther) {
            user.unreadCount++
            TableUtil.updateUserField(remoteId, user.unreadCount)
        }
        return user
    }

    private fun saveConversation(remoteId: String?, user: TableUser?, preview: String?, time: Long) {
        if (user == null) {
            TableUtil.getMessageDao().updateMessageText(remoteId, preview)
            return
        }
        TableUtil.saveSingleMessage(remoteId, user.avatar, user.nickname, preview, time, user.gender)
    }

    /**
     * Marks the red dot and the message list for update without posting anything yet.
     */
    fun markPending() {
        markRedDotPending()
        markRefreshPending()
    }

    fun markPendingAndRefresh() {
        markPending()
        updateMainRedDot()
        refreshMessageFragment()
    }

    /**
     * Tells the message list and the chat that a user row (its guide task) changed.
     */
    fun postUserUpdate(user: TableUser) {
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_GUIDE_TASK, user))
    }

    /**
     * Keeps a message of a type this version cannot show as a placeholder row (type -404) with
     * its raw payload in unSupportStringJson.
     */
    fun handleUnsupported(message: CloudIMMessage) {
        markRedDotPending()
        markRefreshPending()
        val data = TableIMData.Builder().setType(-404).build()
        data.id = message.id
        data.from = message.from
        data.to = message.to
        data.time = message.time
        data.chatType = "1"
        data.unSupportStringJson = String(message.customData, Charsets.UTF_8)
        TableUtil.saveImData(data)
        val fromOther = !SimpleUser.isCurrentUser(data.from)
        val remoteId = if (fromOther) data.from else data.to
        TableUtil.getMessageDao().updateMessageText(remoteId, UIUtil.getString(R.string.message_un_known))
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_NEW_MESSAGE, data))
        if (fromOther) {
            updateMainRedDot()
            refreshMessageFragment()
        }
        if (ContactsUtils.isEnabled()) {
            MessageRepository.notSupport()
            HJLOG.debug("IM_CLOUD", "notSupport: $message")
        }
    }
}
