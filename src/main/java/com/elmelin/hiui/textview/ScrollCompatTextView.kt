/*
 * A text view with the same touch handling. It holds off parent interception on touch down, keeps
 * holding it during moves only while its text can still scroll, and releases it on touch up,
 * before normal handling. The top-level canScroll here is also used by the edit view variant.
 */
package com.elmelin.hiui.textview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

class ScrollCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypeCompatTextView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (canScroll(this)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}

/**
 * True while the text can still scroll up or down inside the view.
 */
fun canScroll(view: TextView): Boolean {
    // Direction 1 checks toward the end of the text and -1 toward the start. Text that fits gives
    // false, letting the parent take the move.
    return view.canScrollVertically(1) || view.canScrollVertically(-1)
}
