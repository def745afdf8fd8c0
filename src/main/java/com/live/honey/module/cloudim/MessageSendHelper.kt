/*
 * Builds chat messages for private and group conversations, sends them over the IM connection and
 * writes the send status back to the local message table. Public entry points work in one of two
 * ways. Some convert a ChatBean and route it through sendMediaMessage, which hands images and
 * audio to an upload helper. Others pass a ready TableIMData to MessageRepository. Both paths
 * reach queueSendMessage, which moves the work onto the IM thread, where sendMessage converts the
 * message to protobuf and sends it. On the callback, reportSendStatus posts a MessageEvent on the
 * main thread and updates the database on the IM thread; status 2 means sent, 3 means failed.
 */
package com.live.honey.module.cloudim

import com.google.protobuf.ByteString
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.sdk.SDKManager
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.bean.ChatBean
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.Relationship
import com.live.honey.bean.User
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.star.StarIMMessage
import com.live.honey.bean.im.star.StarPb
import com.live.honey.bean.im.star.StarPbSendMsg
import com.live.honey.im.callback.IMSendRetCallBack
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.AudioUpload
import com.live.honey.module.message.ImageUpload
import com.live.honey.module.message.MessageReport
import com.live.honey.util.UIUtil
import com.welvavik.core.starutil.StringUtils
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.toast.Toaster

object MessageSendHelper {

    @JvmField
    val instance = this


    @JvmStatic
    fun buildGroupMessage(groupId: String?, tableIMData: TableIMData): CloudIMMessage? {
        // Type code 8 marks a group message: there is no recipient id, only the group id, and
        // sendMessageToMe is false.
        return buildMessage(null, groupId, 8, tableIMData, false)
    }

    @JvmStatic
    fun buildPrivateMessage(
        toId: String?,
        tableIMData: TableIMData,
        sendMessageToMe: Boolean? = false
    ): CloudIMMessage? {
        // Type code 1 marks a private message addressed by toId, with no group id.
        return buildMessage(toId, null, 1, tableIMData, sendMessageToMe)
    }

    @JvmStatic
    fun buildMessage(
        toId: String?,
        groupId: String?,
        customArg1: Int,
        tableIMData: TableIMData,
        sendMessageToMe: Boolean?
    ): CloudIMMessage? {
        // customArg1 takes the same type codes (1 private, 8 group) that toProtoMsg and the report
        // helpers test on body.arg1; a null sendMessageToMe becomes false.
        return CloudIMMessage.Builder()
            .to(toId)
            .groupId(groupId)
            .customArg1(customArg1)
            .data(tableIMData)
            .sendMessageToMe(sendMessageToMe ?: false)
            .buildChat()
    }

    private fun postMessageEvent(message: StarIMMessage, status: Int) {
        // The payload pairs the message id with the new status, so listeners can match the event
        // to a single message.
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.MESSAGE_SENT_STATE, Pair(message.id, status)))
    }

    private fun updateMessageStatus(status: Int, skMsg: StarPb.SKMsg?, message: StarIMMessage) {
        // For status 2 the row is found by the returned skMsg's uniqueId and also takes its
        // timestamp, and a null skMsg means nothing is written; every other status updates by the
        // local message id.
        if (status == 2) {
            skMsg?.let {
                TableUtil.getImDao().updateMessageTime(it.uniqueId, status, it.timeStamp)
            }
        } else {
            TableUtil.getImDao().updateMessageStatus(message.id, status)
        }
    }

    /**
     * Builds the protobuf message for private (1) or group (8) messages, null for any other type.
     */
    private fun toProtoMsg(message: StarIMMessage): StarPb.SKMsg? {
        // The timestamp is the current clock at conversion time, not any time already stored on
        // the message.
        val body = message.body
        if (body != null && body.arg1 == 1) {
            return StarPb.SKMsg.newBuilder()
                .setFr(message.from)
                .setTimeStamp(System.currentTimeMillis())
                .setTo(message.to)
                .setUniqueId(message.id)
                .setType(message.body.arg1)
                .setData(ByteString.copyFrom(message.body.data))
                .build()
        }
        // Group messages set the group id instead of a recipient and embed the sender's uid,
        // avatar and name as an SKUser.
        if (body != null && body.arg1 == 8) {
            val fromUser = message.fromUser
            val skUser = StarPb.SKUser.newBuilder()
                .setUid(fromUser?.uid)
                .setAvatar(fromUser?.avatar)
                .setName(fromUser?.name)
            return StarPb.SKMsg.newBuilder()
                .setFr(message.from)
                .setTimeStamp(System.currentTimeMillis())
                .setUniqueId(message.id)
                .setType(message.body.arg1)
                .setData(ByteString.copyFrom(message.body.data))
                .setGid(message.groupId)
                .setFrUser(skUser)
                .build()
        }
        // A null body or any type other than 1 or 8 yields null, which makes sendMessage return
        // without sending.
        return null
    }

    fun toTableUser(user: User?): TableUser? {
        // A null user gives null; otherwise the User fields are copied into the TableUser row that
        // sendUserMessage stores.
        if (user != null) {
            val tableUser = TableUser.Build()
                .userId(user.uid)
                .avatar(user.nickname)
                .signature(user.sign)
                .nickname(user.avatar)
                .vipLevel(user.userIdentity)
                .joinStatus(user.identify)
                .level(user.relationship)
                .lastMessage(user.avatarBorder)
                .unreadCount(user.category)
                .badge(user.bubble)
                .build()
            return tableUser
        }
        return null
    }

    /**
     * Uploads image or audio content before sending; other types are sent directly.
     */
    private fun sendMediaMessage(
        bean: ChatBean,
        data: TableIMData,
        message: CloudIMMessage,
        scene: SliceUploadUtil.Scene
    ) {
        // The bean's msgID becomes the id of both the table data and the message, and any stored
        // row with that id is deleted before sending.
        val msgID = bean.msgID
        data.id = msgID
        message.id = msgID
        TableUtil.deleteImData(msgID)
        // Item type 2 is uploaded as an image and 4 as audio; every other type is queued for
        // sending as is.
        when (bean.itemType) {
            2 -> {
                // An empty image URL, or one that ChatHelper.isBitmojiUrl accepts, skips the
                // upload and is queued directly.
                if (isInvalidImage(bean)) queueSendMessage(message, data)
                else ImageUpload().upload(
                    scene,
                    bean.imageUrl,
                    data,
                    message,
                    true,
                    2
                )
            }

            4 -> AudioUpload()
                .upload(scene, bean.audioUrl, data, message, true, 2)

            else -> queueSendMessage(message, data)
        }
    }

    /**
     * @param status : send success == 2, send error == 3
     */
    private fun reportSendStatus(
        message: StarIMMessage,
        skMsg: StarPb.SKMsg?,
        status: Int
    ) {
        // Failures are posted 500 ms late while successes go out at once; the UI event runs on the
        // main thread and the table update on the IM thread, so the two are not ordered with each
        // other.
        val isError = status == 3
        MainThreadExecutor.postDelayed({
            postMessageEvent(message, status)
        }, if (isError) 500L else 0L)
        TableUtil.runOnImThread {
            updateMessageStatus(status, skMsg, message)
        }
    }

    private fun reportSending(data: TableIMData, message: StarIMMessage) {
        // Private messages report the peer's joinStatus from the local user table, which is null
        // if the peer isn't stored, with third argument 1; group messages pass a fixed 1000 and 2.
        val uid = message.to
        val tableUser = TableUtil.getUserDao().findUser(uid)
        val messageId = MessageReport.instance.getMessageTypeCode(data)
        message.body?.let {
            if (it.arg1 == 1) {
                MessageReport.instance.reportSend(messageId, tableUser?.joinStatus, 1)
            } else if (it.arg1 == 8) {
                MessageReport.instance.reportSend(messageId, 1000, 2)
            }
        }
    }

    /**
     * Reports a message that was sent successfully.
     */
    private fun reportMessageSent(
        data: TableIMData,
        message: StarIMMessage,
        createChatType: Int?,
        communityTabId: String?,
        recommendTabId: String?
    ) {
        val uid = message.to
        val tableUser = TableUtil.getUserDao().findUser(uid)
        // A peer counts as a friend only when a stored user row exists and its level passes
        // Relationship.isFriend; the report flag is then 1, otherwise 2.
        val isFriend = tableUser != null && Relationship.isFriend(tableUser.level)
        val messageId = MessageReport.instance.getMessageTypeCode(data)
        message.body?.let {
            // Private sends are reported only when the peer is in the local user table; group
            // sends pass fixed 1000 values and the group id.
            if (it.arg1 == 1 && tableUser != null) {
                MessageReport.instance.reportImSend(
                    messageId,
                    tableUser.joinStatus,
                    1,
                    if (isFriend) 1 else 2,
                    tableUser.vipLevel,
                    tableUser.userId,
                    createChatType,
                    communityTabId,
                    recommendTabId
                )
            } else if (it.arg1 == 8) {
                MessageReport.instance.reportImSend(
                    messageId,
                    1000,
                    2,
                    1000,
                    1000,
                    message.groupId,
                    0
                )
            }
        }
    }

    /**
     * @param groupId: 群Id
     * @param bean: 媒体内容
     */
    fun sendGroupChat(groupId: String?, bean: ChatBean?) {
        if (groupId == null || bean == null) return
        // The !! means a null from ChatBean.convert throws NullPointerException here, unlike the
        // quiet returns on null input above.
        val data = ChatBean.convert(bean, groupId)!!
        val message = buildGroupMessage(groupId, data) ?: return
        sendMediaMessage(bean, data, message, SliceUploadUtil.Scene.SCENE_GCHAT)
    }

    /**
     * @param uid: 单聊Id
     * @param bean: 媒体内容
     */
    fun sendUserChat(uid: String?, bean: ChatBean?) {
        if (uid == null || bean == null) return
        // As in sendGroupChat, a null conversion result throws here.
        val data = ChatBean.convert(bean)!!
        val message = buildPrivateMessage(uid, data, false) ?: return
        sendMediaMessage(bean, data, message, SliceUploadUtil.Scene.SCENE_UCHAT)
    }

    private fun isInvalidImage(bean: ChatBean): Boolean {
        return StringUtils.isEmpty(bean.imageUrl) || ChatHelper.isBitmojiUrl(bean.imageUrl)
    }

    /**
     * 发送群消息
     * @param communicateId: 发送到对应的通讯对象
     * @param tableIMData: 消息内容
     */
    fun sendLocalMessage(communicateId: String?, tableIMData: TableIMData) {
        // communicateId is used as the group id, and MessageRepository receives the message before
        // the network send is queued.
        val message = buildGroupMessage(communicateId, tableIMData) ?: return
        MessageRepository.handle(message)
        queueSendMessage(message, tableIMData)
    }

    /**
     * 发送单聊消息
     * @param uid: 发送到对应的通讯对象的用户id
     * @param updateUser: 为 true 时将用户写入本地用户表
     * @param tableIMData: 消息内容
     */
    fun sendUserMessage(
        uid: String?,
        user: User?,
        tableIMData: TableIMData,
        updateUser: Boolean = false,
        createChatType: Int? = 0,
        communityTabId: String? = null,
        recommendTabId: String? = null
    ) {
        val message = buildPrivateMessage(uid, tableIMData) ?: return
        // On update, the user's category is set to 2 before conversion, so the stored row carries
        // that value; the caller's User object is changed as well.
        if (updateUser && user != null) {
            user.category = 2
            val tableUser = toTableUser(user)
            tableUser?.let {
                TableUtil.updateUser(tableUser)
            }
        }
        MessageRepository.handle(message)
        queueSendMessage(
            message,
            tableIMData,
            createChatType,
            communityTabId,
            recommendTabId
        )
    }

    /**
     * Sends the message over the IM connection and reports the result.
     */
    private fun sendMessage(
        data: TableIMData,
        message: StarIMMessage,
        createChatType: Int?,
        communityTabId: String?,
        recommendTabId: String?
    ) {
        try {
            // Only a manager that is present but disconnected triggers the network toast and
            // status 3. With no manager, the method returns at the sender check without writing
            // any status.
            val manager = SDKManager.getConnectionManager()
            if (manager != null) {
                if (!manager.isConnected()) {
                    Toaster.show(UIUtil.getString(R.string.error_msg_network))
                    reportSendStatus(message, null, 3)
                    return
                }
            }
            // A message that can't be converted returns here with no status written, so its stored
            // row keeps its earlier status.
            val skMsg = toProtoMsg(message) ?: return
            val sender = SDKManager.getConnectionManager() ?: return
            // The sending report is made before the send, so it is recorded even when the send
            // later fails.
            reportSending(data, message)
            sender.send(StarPbSendMsg(skMsg, object : IMSendRetCallBack {
                override fun onSendResult(msg: StarPb.SKMsg?) {
                    // The returned msg supplies the uniqueId and timestamp that
                    // updateMessageStatus writes for status 2.
                    reportSendStatus(message, msg, 2)
                    reportMessageSent(data, message, createChatType, communityTabId, recommendTabId)
                }

                override fun error(ec: Int, em: String) {
                    // The SDK's error text is shown as is, and then the message is marked failed
                    // with status 3.
                    Toaster.show(em)
                    reportSendStatus(message, null, 3)
                    HJLOG.verbose("IM_CLOUD", "send message error: ec = $ec, em = $em")
                }
            }))
        } catch (e: Exception) {
            // Exceptions are only logged; no failure status or event is produced for them.
            HJLOG.error("IM_CLOUD", e.toString())
        }
    }

    fun queueSendMessage(
        message: CloudIMMessage,
        tableIMData: TableIMData,
        createChatType: Int? = 0,
        communityTabId: String? = null,
        recommendTabId: String? = null
    ) {
        // Every send runs on the IM thread, so the send and the DAO lookups in the report helpers
        // happen off the caller's thread.
        TableUtil.runOnImThread {
            sendMessage(tableIMData, message, createChatType, communityTabId, recommendTabId)
        }
    }
}
