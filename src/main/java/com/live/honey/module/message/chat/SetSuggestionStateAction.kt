/*
 * Sets the presenter's suggestion state to 1.
 */
package com.live.honey.module.message.chat

internal class SetSuggestionStateAction(private val presenter: ChatPresenter) {
    fun run() { presenter.setSuggestionState(1) }
}
