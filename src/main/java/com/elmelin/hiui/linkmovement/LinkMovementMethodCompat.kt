package com.elmelin.hiui.linkmovement

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

/**
 * A drop-in replacement for [LinkMovementMethod] that skips
 * getOffsetForHorizontal() for lines flagged by [TextOffsetSkipChecker]
 * and returns false instead of throwing when the offset lookup fails.
 *
 * Two layers of protection:
 * 1. [TextOffsetSkipChecker] checks API level + span count + paragraph direction + BiDi isolates
 * 2. try-catch safety net in case the check misses some edge case
 *
 * Usage:
 * ```
 * textView.movementMethod = LinkMovementMethodCompat
 * ```
 */
object LinkMovementMethodCompat : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point into layout coordinates by removing padding and adding
            // scroll. For example, event x=120 with totalPaddingLeft=20 and scrollX=40 gives
            // x=140.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            // If the offset lookup or the skip check throws, the event returns false without
            // calling super, so no link handling runs for it.
            val off = try {
                val layout = widget.layout
                val line = layout.getLineForVertical(y)

                // Skip getOffsetForHorizontal for risky lines
                if (TextOffsetSkipChecker.shouldSkipLine(layout, line)) {
                    Tracker.getTracker(TrackType.WIDGET).apply {
                        setName("LinkMovementMethodCompat")
                        log(LogLevel.INFO, "shouldSkipGetOffsetForHorizontal")
                    }
                    return false
                }
                layout.getOffsetForHorizontal(line, x.toFloat())
            } catch (e: ArrayIndexOutOfBoundsException) {
                Tracker.getTracker(TrackType.WIDGET).apply {
                    setName("LinkMovementMethodCompat")
                    log(LogLevel.ERROR, "e: ${e.message}")
                }
                return false
            } catch (e: Exception) {
                Tracker.getTracker(TrackType.WIDGET).apply {
                    setName("LinkMovementMethodCompat")
                    log(LogLevel.ERROR, "e: ${e.message}")
                }
                return false
            }

            // A zero-length range returns the clickable spans that touch the offset. On
            // ACTION_DOWN over a link, true is returned without super, so the gesture continues
            // and ACTION_UP goes to super.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty() && action == MotionEvent.ACTION_DOWN) {
                return true
            }
        }
        // Only events other than DOWN and UP reach super without passing through the offset guard.
        return super.onTouchEvent(widget, buffer, event)
    }
}
