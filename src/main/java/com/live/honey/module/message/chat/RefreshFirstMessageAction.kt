/*
 * Passes the stored first message to the presenter's view. If the view is null, nothing happens.
 */
package com.live.honey.module.message.chat

import com.live.honey.module.cloudim.table.QueryMessage

internal class RefreshFirstMessageAction(private val presenter: ChatPresenter, private val firstMessage: QueryMessage) {
    fun run() {
        val view = presenter.mvpView
        view?.addQueriedMessage(firstMessage)
    }
}
