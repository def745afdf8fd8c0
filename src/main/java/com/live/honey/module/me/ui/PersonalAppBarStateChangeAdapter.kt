/*
 * Turns app bar scroll offsets into an alpha from 0 to 255, a collapsed flag and a title
 * visibility flag, and reports these through two open hooks. The collapse hook fires only when the
 * offset crosses threshold. The title is shown, once the offset is at least a third of threshold,
 * only at such a crossing. It is hidden once the offset drops below that third. onStateChanged
 * does nothing.
 */
package com.live.honey.module.me.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

open class PersonalAppBarStateChangeAdapter(val threshold: Int) : AppBarStateChangeListener() {

    var collapsed = false
    var alpha = 0
    private var titleShown = false

    override fun onStateChanged(
        appBarLayout: AppBarLayout,
        state: State,
        offset: Int
    ) {
    }

    override fun onOffsetUpdate(appBarLayout: AppBarLayout, offset: Int) {
        var collapse = false
        val absOffset = abs(offset)
        if (absOffset >= threshold) {
            alpha = 255
            collapse = true
        } else {
            // With threshold 300 and offset -150, alpha is 0.5 × 255 = 127. A threshold of zero or
            // less always takes the first branch, so this division never runs with zero.
            alpha = ((absOffset / threshold.toFloat()) * 255).toInt()
            collapse = false
        }
        // The collapse callback fires only when the collapsed state flips, not on every offset.
        if (collapse == collapsed) {
            // threshold / 3 uses integer division, so a threshold of 100 gives 33.
            if (titleShown && absOffset < threshold / 3) {
                titleShown = false
                onTitleVisibilityChanged(false)
            }
            return
        }
        onCollapseStateChanged(collapse, alpha)
        titleShown = absOffset >= threshold / 3
        onTitleVisibilityChanged(titleShown)
        collapsed = collapse
    }

    open fun onCollapseStateChanged(collapsed: Boolean, alpha: Int) {

    }

    open fun onTitleVisibilityChanged(visible: Boolean) {

    }
}
