/*
 * Implements every TextWatcher callback as a no-op, so subclasses override only the callbacks they
 * need. Note that the CharSequence parameters here are non-null.
 */
package com.live.honey.module.feed.util

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
