package com.elmelin.hiui.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Replaces line breaks in the entered text with spaces.
 */
class NewLineFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Rewrites the whole source, not just start..end. A null source returns null, which keeps
        // the input as typed.
        val replaced: String = source?.toString()?.replace("\\n".toRegex(), " ") ?: return null
        return replaced
    }
}
