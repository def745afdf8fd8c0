/*
 * Callback for reporting that the unread count has changed.
 */
package com.live.honey.module.message.greetfold

interface GreetUnreadMessagePeopleCountListener {
    fun onUnreadCountChanged(unreadCount: Int)
}
