/*
 * Forwards the loaded list and refresh flag to the view as is, skipped when mvpView is null.
 */
package com.live.honey.module.message.chat

import com.live.honey.bean.ChatBean

/** 将加载到的消息列表交给页面展示。 */
private suspend fun ChatPresenter.appendLoadedMessages(list: ArrayList<ChatBean>, refresh: Boolean) {
    mvpView?.appendMessages(list, refresh)
}
