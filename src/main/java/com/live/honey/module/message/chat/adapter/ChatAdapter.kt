/*
 * Shows a chat thread as a multi-type list, choosing a binder for each ChatBean from its itemType.
 * Kinds that exist both sent and received are registered twice, and resolveItemType picks the sent
 * variant when the current user is the sender. Each update method searches the items from the last
 * one backwards and stops at the first match. It changes that bean in place and notifies that one
 * row; refreshRemoteInfo, updateTaskState and updateSendState pass a payload tag, while
 * removeMessage removes the row instead.
 */
package com.live.honey.module.message.chat.adapter

import android.text.TextUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.message.chat.adapter.binder.ChatAudioReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatAudioSendBinder
import com.live.honey.module.message.chat.adapter.binder.ChatGiftReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatGiftSendBinder
import com.live.honey.module.message.chat.adapter.binder.ChatGroupNoticeBinder
import com.live.honey.module.message.chat.adapter.binder.ChatImageReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatImageSendBinder
import com.live.honey.module.message.chat.adapter.binder.ChatNotSupportBinder
import com.live.honey.module.message.chat.adapter.binder.ChatNoticeBinder
import com.live.honey.module.message.chat.adapter.binder.ChatOfficialReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatOfficialSendBinder
import com.live.honey.module.message.chat.adapter.binder.ChatRelationInfoBinder
import com.live.honey.module.message.chat.adapter.binder.ChatTaskInfoBinder
import com.live.honey.module.message.chat.adapter.binder.ChatTextNoticeBinder
import com.live.honey.module.message.chat.adapter.binder.ChatTextReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatTextSendBinder
import com.live.honey.module.message.chat.adapter.binder.ChatUserInfoBinder
import com.live.honey.module.message.chat.adapter.binder.ChatVoiceCallInviteBinder
import com.live.honey.module.message.chat.adapter.binder.ChatVoiceCallReceiveBinder
import com.live.honey.module.message.chat.adapter.binder.ChatVoiceCallSendBinder

class ChatAdapter : BaseMultiItemAdapter<ChatBean>() {

    var chatId: String = ""
    var url: String = ""
    var initInfo: ChatInitInfoBean? = null

    companion object {
        //收发共用的消息类型，自己发送时类型值加1000
        val userTypes = intArrayOf(
            1,
            2,
            4,
            16,
            23,
            8,
        )

        /**
         * 判断消息类型：列表中没有该位置时为不支持类型(-404)，
         * 收发共用的类型由当前用户发送时使用发送侧类型
         * */
        private fun resolveItemType(
            position: Int, list: List<ChatBean>
        ): Int {
            // A position with no bean resolves to -404, which the init block maps to the
            // not-supported binder. Example: itemType 2 sent by the current user returns 1002 and
            // gets the image send binder; itemType 3 is not in userTypes, so it stays 3 for any
            // sender.
            val bean: ChatBean = list.getOrNull(position) ?: return -404
            val itemType = bean.itemType
            if (userTypes.contains(itemType) && SimpleUser.isCurrentUser(bean.from)) {
                return itemType + 1000
            }
            return itemType
        }

    }

    /**
     * Every value resolveItemType can return needs a binder here. Adding a kind to userTypes also
     * means registering it at both n and n plus 1000, or rows of that kind sent by the current
     * user have no matching binder.
     */
    init {
        addItemType(1001, ChatTextSendBinder())
        addItemType(1, ChatTextReceiveBinder()) //文本消息binder

        addItemType(1002, ChatImageSendBinder())
        addItemType(2, ChatImageReceiveBinder()) //收到的图片消息binder

        addItemType(1004, ChatAudioSendBinder())
        addItemType(4, ChatAudioReceiveBinder())  //收到的音频消息binder

        addItemType(1016, ChatVoiceCallSendBinder())
        addItemType(16, ChatVoiceCallReceiveBinder())  //收到的语音通话消息binder

        addItemType(1023, ChatGiftSendBinder())
        addItemType(23, ChatGiftReceiveBinder())  //收到的礼物消息binder

        addItemType(1008, ChatOfficialSendBinder())
        addItemType(8, ChatOfficialReceiveBinder())   //收到的官方消息binder

        addItemType(3, ChatNoticeBinder())   //系统通知消息binder

        addItemType(15, ChatRelationInfoBinder())   //关系信息消息binder

        addItemType(21, ChatUserInfoBinder())   //用户信息消息binder

        addItemType(17, ChatVoiceCallInviteBinder())   //语音通话邀请消息binder

        addItemType(18, ChatGroupNoticeBinder())   //群通知消息binder

        addItemType(20, ChatTextNoticeBinder())   //文本通知消息binder

        addItemType(22, ChatTaskInfoBinder())   //任务引导通知消息binder

        addItemType(-404, ChatNotSupportBinder())   //聊天内容不支持

        // 根据位置解析消息类型
        onItemViewType { position, list -> resolveItemType(position, list) }

    }

    /**
     * 更新提示语气泡
     */
    fun updateNotice(msgId: String?, notice: String?) {
        // Only the last bean whose msgID matches is changed. TextUtils.equals treats two nulls as
        // equal, so a null msgId matches a bean whose msgID is also null.
        for (i in items.indices.reversed()) {
            val model = items[i]
            if (TextUtils.equals(model.msgID, msgId)) {
                // Type 3 is not in userTypes, so the row becomes a notice for any sender. Because
                // its view type changes, the row is notified without a payload.
                model.itemType = 3
                model.notice = notice
                notifyItemChanged(i)
                break
            }
        }
    }

    fun refreshRemoteInfo() {
        var isNeedRefresh = false
        var position = -1
        // No bean is changed here: only the last type 21 row is notified with the payload, and
        // nothing happens when the list has no such row.
        for (i in items.indices.reversed()) {
            val bean = items[i]
            if (21 == bean.itemType) {
                isNeedRefresh = true
                position = i
                break
            }
        }
        if (isNeedRefresh) {
            notifyItemChanged(position, "refresh_remote_info")
        }
    }

    fun updateTaskState(taskUser: TableUser?) {
        var position = -1
        var isNeedRefresh = false
        if (taskUser != null) {
            // Only the last row sent by taskUser whose type passes ChatHelper.isSendableType gets
            // the new taskStatus and taskIcon; earlier rows from the same user keep their old
            // values. A null taskUser does nothing.
            for (i in items.indices.reversed()) {
                val model = items[i]
                if (TextUtils.equals(model.from, taskUser.userId)) {
                    if (ChatHelper.isSendableType(model.itemType)) {
                        isNeedRefresh = true
                        position = i
                        model.taskStatus = taskUser.taskStatus
                        model.taskIcon = taskUser.taskIcon
                        break
                    }
                }
            }
        }
        if (isNeedRefresh) {
            notifyItemChanged(position, "refresh_task_state")
        }
    }

    fun removeMessage(msgId: String?) {
        var removeIndex = -1
        for (i in items.indices.reversed()) {
            val model = items[i]
            if (TextUtils.equals(model.msgID, msgId)) {
                removeIndex = i
                break
            }
        }
        // Only the last matching message is removed, and removeAt both drops it from items and
        // notifies the adapter.
        if (removeIndex != -1) {
            removeAt(removeIndex)
        }
    }

    /**
     * 修改消息的状态
     */
    fun updateSendState(msgId: String?, state: Int) {
        var changePosition = -1
        for (i in items.indices.reversed()) {
            val model = items[i]
            if (TextUtils.equals(model.msgID, msgId)) {
                changePosition = i
                // sendState is written before the notify so the payload rebind reads the new
                // value. bindSendState treats 2 and 3 specially and shows the progress view for
                // any other value.
                model.sendState = state
                break
            }
        }
        if (changePosition != -1) {
            notifyItemChanged(changePosition, "refresh_message_state")
        }
    }

}
