package com.elmelin.hiui.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleClickGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Both callback and view must be set before any tap arrives, or these handlers throw.
     */
    lateinit var callback: (targetView: View) -> Unit
    lateinit var view: View

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Forward the double tap to the callback
        callback(view)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // The touch listener consumes every touch, so single taps reach the view's click listener
        // only through this call.
        view.performClick()

        // We have to be explicit with our return value - default is false
        return true
    }
}
