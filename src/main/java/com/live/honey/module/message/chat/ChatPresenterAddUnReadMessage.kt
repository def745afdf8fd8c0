/*
 * Passes a queried unread message to the view unchanged, doing nothing when mvpView is null.
 */
package com.live.honey.module.message.chat

import com.live.honey.module.cloudim.table.QueryMessage

/** 在页面上展示查询到的未读消息。 */
private suspend fun ChatPresenter.addUnReadMessage(message: QueryMessage) {
    mvpView?.addQueriedMessage(message)
}
