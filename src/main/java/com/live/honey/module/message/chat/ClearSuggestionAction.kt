/*
 * Sets the presenter's suggestion state to 0, then cancels any pending deferred, if present.
 */
package com.live.honey.module.message.chat

internal class ClearSuggestionAction(private val presenter: ChatPresenter) {
    fun run() {
        presenter.setSuggestionState(0)
        presenter.pendingDeferred?.cancel(null)
    }
}
