/*
 * Routes type 1 IM messages through a fixed chain of sub-handlers. onTypedMessage walks handlers
 * in list order and stops at the first one that supports the inner type and returns true from
 * onMessage. If none does, the message goes to singleChatHandler.handleUnsupported and the method
 * returns false.
 */
package com.live.honey.module.cloudim.handler.chat

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * desc   : 推送组协调类
 * （Inform / GuideTask / Match / Recall / SingleChat）
 */
class ChatHandler : IMHandler() {

    val informHandler = InformHandler()
    val singleChatHandler = SingleChatHandler()
    var handlers = arrayListOf<IMHandler.Handler>()

    /**
     * The insertion order sets dispatch priority: if two handlers claim the same type, the earlier
     * one sees the message first.
     */
    init {
        handlers.add(informHandler)
        handlers.add(GuideTaskHandler())
        handlers.add(MatchHandler())
        handlers.add(RecallMsgHandler())
        handlers.add(singleChatHandler)
    }

    override fun onTypedMessage(
        message: CloudIMMessage,
        type: Int
    ): Boolean {
        for (handler in handlers) {
            if (handler.isSupportedType(type)) {
                if ( handler.onMessage(message)){
                    return true
                }
            }
        }
        singleChatHandler.handleUnsupported(message)
        return false
    }

    override fun isSupportedType(type: Int): Boolean {
        return 1 == type
    }
}
