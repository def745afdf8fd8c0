/*
 * Gives the view a new empty list and passes the refresh flag through as given.
 */
package com.live.honey.module.message.chat

/** 以空消息列表通知页面。 */
private suspend fun ChatPresenter.appendEmptyMessages(refresh: Boolean) {
    mvpView?.appendMessages(arrayListOf(), refresh)
}
