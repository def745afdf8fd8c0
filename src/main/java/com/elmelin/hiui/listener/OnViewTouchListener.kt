/*
 * Turns raw touches on a view into press feedback and a tap. DOWN presses the view, MOVE keeps it
 * pressed only while the finger stays inside its bounds, CANCEL releases it, and UP releases it
 * and taps if the finger is still inside. A tap goes to the view's own click listener when it has
 * one, otherwise to onTapped.
 */
package com.elmelin.hiui.listener

import android.view.MotionEvent
import android.view.View
import com.elmelin.hiui.util.isTouchInside

/**
 * scaleEnabled is read on every press change, so setting it later takes effect on the next touch.
 */
abstract class OnViewTouchListener(
    var scaleEnabled: Boolean
): View.OnTouchListener {

    /**
     * The condition to enforce touch event is inside in view's bounds.
     */
    fun shouldCheckTouchInside(): Boolean {
        return true
    }

    fun performClick(view: View?) {
        view ?: return
        // A registered click listener takes priority, so onTapped runs only for views without one.
        if (view.hasOnClickListeners()) {
            view.callOnClick()
            return
        }
        onTapped(view)
    }

    abstract fun onTapped(view: View?)

    abstract fun onPressStateChanged(view: View?, isPressed: Boolean)

    fun setPressedState(view: View?, isPressed: Boolean) {
        view ?: return
        
        view.isPressed = isPressed
        // view.isPressed is updated regardless, but the 0.95 shrink and the onPressStateChanged
        // callback happen only when scaleEnabled is true.
        val hasPressAnim = scaleEnabled
        if (hasPressAnim) {
            onPressStateChanged(view, isPressed)
                
            if (isPressed) {
                view.scaleX = 0.95f
                view.scaleY = 0.95f
            } else {
                view.scaleX = 1.0f
                view.scaleY = 1.0f
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setPressedState(v, true)
            }
            MotionEvent.ACTION_UP -> {
                setPressedState(v, false)

                // shouldCheckTouchInside always returns true, so this branch is not taken and the
                // inside check below decides.
                if (!shouldCheckTouchInside()) {
                    performClick(v)
                    return true
                }

                if (v.isTouchInside(event)) {
                    performClick(v)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                setPressedState(v, false)
            }
            MotionEvent.ACTION_MOVE -> {
                // Sliding out un-presses the view and sliding back in presses it again, so an UP
                // outside gives no tap.
                val isTouchInside = v.isTouchInside(event)
                setPressedState(v, isTouchInside)
            }
        }
        // Every action is consumed, so the view's own touch handling never sees these events.
        return true
    }
}
