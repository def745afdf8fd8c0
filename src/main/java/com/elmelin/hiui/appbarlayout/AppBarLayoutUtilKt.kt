/*
 * Posts a change to an AppBarLayout's top-and-bottom offset, so it runs after work already queued
 * on the view's handler. The change applies only when the behavior is an AppBarLayout.Behavior and
 * the offset differs.
 */
package com.elmelin.hiui.appbarlayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.postOffset(offset: Int) {
    post { setOffset(this, offset) }
}

private fun setOffset(abl: AppBarLayout, offset: Int) {
    (abl.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior.let { behavior ->
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != offset) {
                behavior.topAndBottomOffset = offset
            }
        }
    }
}
