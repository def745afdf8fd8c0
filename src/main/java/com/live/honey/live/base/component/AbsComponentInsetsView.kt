/*
 * Component view base that keeps the last insets passed to applyWindowInsets and logs each insets
 * callback to the WIDGET tracker under the name Ui_View. getWindowInsets returns the stored value,
 * which is Insets.NONE until the first apply. The top and bottom variants pass their value to the
 * attachInsetsTop, attachInsetsBottom and detachInsetsTop helpers and return whatever those give
 * back. They never change the stored insets, so getWindowInsets reflects only the four-sided call.
 */
package com.live.honey.live.base.component

import androidx.core.graphics.Insets
import com.live.honey.live.component.attachInsetsBottom
import com.live.honey.live.component.attachInsetsTop
import com.live.honey.live.component.detachInsetsTop
import com.welvavik.core.common.component.AbsComponentView
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

abstract class AbsComponentInsetsView : AbsComponentView() {

    private var mWindowInsets: Insets = Insets.NONE

    override fun getWindowInsets(): Insets {
        return mWindowInsets
    }

    /**
     * Replaces the whole stored value; for example applying (0, 48, 0, 24) leaves getWindowInsets
     * reporting exactly those four sides.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        mWindowInsets = Insets.of(left, top, right, bottom)
        Tracker.getTracker(TrackType.WIDGET)
            .setName("Ui_View")
            .log(LogLevel.DEBUG, "applyWindowInsets: $this, $mWindowInsets")
    }

    override fun applyWindowInsetsBottom(bottom: Int): Int {
        Tracker.getTracker(TrackType.WIDGET)
            .setName("Ui_View")
            .log(LogLevel.DEBUG, "applyWindowInsetsBottom: bottom=$bottom, $this")
        return attachInsetsBottom(bottom)
    }

    override fun applyWindowInsetsTop(top: Int): Int {
        Tracker.getTracker(TrackType.WIDGET)
            .setName("Ui_View")
            .log(LogLevel.DEBUG, "applyWindowInsetsTop: top=$top, $this")
        return attachInsetsTop(top)
    }

    /**
     * Only logs; no insets state changes here.
     */
    override fun applyWindowInsetsView() {
        Tracker.getTracker(TrackType.WIDGET)
            .setName("Ui_View")
            .log(LogLevel.DEBUG, "applyWindowInsetsView: $this")
    }

    override fun revokeWindowInsetsTop(top: Int): Int {
        Tracker.getTracker(TrackType.WIDGET)
            .setName("Ui_View")
            .log(LogLevel.DEBUG, "revokeWindowInsetsTop: $this")
        return detachInsetsTop(top)
    }
}
