package com.live.honey.module.cloudim.handler

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.MessageEvent
import com.live.honey.module.cloudim.table.TableUtil

/**
 * Base of the handlers that store chat messages. A handler marks the main-tab red dot and the
 * message list as pending while it stores a message, and updates them once it is done.
 */
abstract class BaseChatHandler {
    @Volatile
    private var redDotPending = false

    @Volatile
    private var refreshPending = false

    fun markRedDotPending() {
        redDotPending = true
    }

    fun markRefreshPending() {
        refreshPending = true
    }

    /**
     * Posts the unread sum for the main tab when a change is pending.
     */
    fun updateMainRedDot() {
        if (redDotPending) {
            redDotPending = false
            TableUtil.notifyUnreadCount()
        }
    }

    /**
     * Asks the message list to reload when a change is pending.
     */
    fun refreshMessageFragment() {
        if (refreshPending) {
            refreshPending = false
            NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_MESSAGE_LIST))
        }
    }
}
