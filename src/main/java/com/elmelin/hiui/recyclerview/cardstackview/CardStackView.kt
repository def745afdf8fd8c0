package com.elmelin.hiui.recyclerview.cardstackview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView for a CardStackLayoutManager: a horizontal or vertical move past the touch slop
 * drags the top card, taps still reach the card's children.
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val cardManager get() = layoutManager as? CardStackLayoutManager

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> startDragIfMoved(manager, e)
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                startDragIfMoved(manager, e)
                if (dragging) {
                    manager.drag(e.x - downX, e.y - downY)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    manager.release()
                }
                dragging = false
            }
        }
        return true
    }

    private fun startDragIfMoved(manager: CardStackLayoutManager, e: MotionEvent) {
        if (!dragging && manager.canDrag(e.x - downX, e.y - downY, touchSlop)) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    /** Swipes the top card out with the layout manager's swipe animation setting. */
    fun swipe() {
        cardManager?.swipe()
    }

    /** Stops the card animation and lets go of the adapter and the layout manager. */
    fun release() {
        cardManager?.cancelAnimation()
        adapter = null
        layoutManager = null
    }
}
