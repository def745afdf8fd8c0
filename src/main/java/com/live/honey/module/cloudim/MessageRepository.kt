package com.live.honey.module.cloudim

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.star.StarIMMessage
import com.live.honey.module.cloudim.handler.AlertHandler
import com.live.honey.module.cloudim.handler.RedDotHandler
import com.live.honey.module.cloudim.handler.VoiceCallingHandler
import com.live.honey.module.cloudim.handler.chat.ChatHandler
import com.live.honey.module.cloudim.handler.group.GroupHandler
import com.live.honey.module.cloudim.listener.IMHandler
import com.welvavik.core.toast.Toaster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Entry point of StarIM messages: every message the socket delivers, and every message the user
 * sends, goes to the first handler that takes its type (1 chat, 5 red dot, 6 alert, 7 voice call, 8 group).
 */
object MessageRepository {
    private val chatHandler = ChatHandler()
    private val groupHandler = GroupHandler()
    private val handlers: List<IMHandler> = listOf(chatHandler, RedDotHandler(), AlertHandler(), VoiceCallingHandler(), groupHandler)

    /**
     * Starts receiving the messages StarIMActionAdapter posts. Registering again does nothing.
     */
    fun register() {
        BaseEventSubscriber.register(this)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventReceiveStarIMMessage(starMessage: StarIMMessage) {
        val body = starMessage.body ?: return
        val message = CloudIMMessage()
        message.id = starMessage.id
        message.from = starMessage.from
        message.to = starMessage.to
        message.time = starMessage.time
        message.fromUser = starMessage.fromUser
        message.extra = starMessage.extra
        message.groupId = starMessage.groupId
        message.body = body
        message.customArg1 = body.arg1
        message.customData = body.data
        message.setFromServer(true)
        handle(message)
    }

    /**
     * Returns true when a handler took the message.
     */
    @JvmStatic
    fun handle(message: CloudIMMessage): Boolean {
        for (handler in handlers) {
            if (handler.handleMessage(message)) {
                return true
            }
        }
        return false
    }

    fun chatHandler(): ChatHandler = chatHandler

    /**
     * Shown while ContactsUtils is enabled, when a message of an unknown type arrives.
     */
    fun notSupport() {
        Toaster.show(R.string.message_un_known)
    }
}
