package com.live.honey.live.view.label

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FlexboxLayoutManager that can cap the number of lines: lines past the cap are dropped, so their
 * items are not laid out.
 */
class CustomFlexBoxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    private var customMaxLines = -1

    fun setCustomMaxLines(maxLines: Int) {
        customMaxLines = maxLines
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        if (customMaxLines > 0 && flexLines.size > customMaxLines) {
            flexLines.subList(customMaxLines, flexLines.size).clear()
        }
        return flexLines
    }
}
