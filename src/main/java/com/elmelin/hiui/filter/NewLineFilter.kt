package com.elmelin.hiui.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Replaces line breaks in the entered text with spaces.
 */
class NewLineFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Rewrites only start..end. A null source, or a range without line breaks, returns null, which keeps
        // the input as typed.
        val range: CharSequence = source?.subSequence(start, end) ?: return null
        if (!range.contains('\n')) return null
        val replaced: String = range.toString().replace("\\n".toRegex(), " ")
        return replaced
    }
}
