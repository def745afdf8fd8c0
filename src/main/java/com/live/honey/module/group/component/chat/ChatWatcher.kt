package com.live.honey.module.group.component.chat

import android.text.Editable
import android.text.TextWatcher

/**
 * Turns the send button on only while the input holds something other than blanks.
 */
class ChatWatcher(private val chatView: ChatView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        chatView.setSendEnabled(!s.isNullOrBlank())
    }
}
