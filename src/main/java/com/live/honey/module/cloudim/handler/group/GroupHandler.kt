package com.live.honey.module.cloudim.handler.group

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.handler.chat.RecallMsgHandler
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Receives only type 8 messages and routes each to the first sub-handler that both supports it and
 * returns true.
 */
internal class GroupHandler : IMHandler() {
    internal companion object {
    }

    private var handlers: ArrayList<Handler> = arrayListOf()

    val chatHandler = GroupChatHandler()

    init {
        handlers.add(GroupInfoUpdateHandler())
        handlers.add(GroupOperateHandler())
        handlers.add(RecallMsgHandler()) //撤回消息
        // chatHandler is registered last, so the group info, operate and recall handlers get first
        // claim.
        handlers.add(chatHandler)
    }

    override fun isSupportedType(type: Int): Boolean {
        return 8 == type
    }

    override fun onTypedMessage(message: CloudIMMessage, type: Int): Boolean {
        for (handler in handlers) {
            if (handler.isSupportedType(type) && handler.onMessage(message)) {
                return true
            }
        }
        // Reached only when no handler claimed the message; it is stored as unsupported and false
        // is returned.
        chatHandler.handleUnsupported(message)
        return false
    }
}
