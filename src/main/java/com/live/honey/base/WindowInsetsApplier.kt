/*
 * Keeps the latest non-zero system-bar insets in one process-wide object, so any code can read the
 * top and bottom margins. A view registered with attachInsetsListener hands each dispatched
 * WindowInsetsCompat to applyInsetsToView. That method extracts the system-bar insets and stores
 * them through applyWindowInsets. Readers get whatever was stored last, or Insets.NONE before the
 * first dispatch.
 */
package com.live.honey.base

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.elmelin.hiui.HJLOG
import com.welvavik.core.common.component.IWindowInsets

object WindowInsetsApplier : IWindowInsets {
    private var currentInsets = Insets.NONE

    fun attachInsetsListener(view: View, tag: String) {
        HJLOG.debug("WindowInsetsApplier", "applyWindowInsets: $tag, $view")
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyInsetsToView(v, insets)
        }
    }

    val topInset: Int
        get() = currentInsets.top

    val bottomInset: Int
        get() = currentInsets.bottom

    private fun applyInsetsToView(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        applyWindowInsets(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // When all four sides are zero, the call is ignored and the previously stored insets stay
        // in place instead of being reset.
        if(left == 0 && top == 0 && right == 0 && bottom == 0) {
            HJLOG.debug("WindowInsetsApplier", "applyWindowInsets: unset")
            return
        }
        currentInsets = Insets.of(left, top, right, bottom)
        HJLOG.debug("WindowInsetsApplier", "applyWindowInsets: $currentInsets")
    }

    override fun getWindowInsets(): Insets {
        return currentInsets
    }
}
