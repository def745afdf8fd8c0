package com.elmelin.hiui.util

import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

class DoubleClickTouchListener : View.OnTouchListener {

    /**
     * Must be assigned before the first touch, or onTouch throws.
     */
    lateinit var detector: GestureDetectorCompat

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Feed every touch to the detector and consume it
        detector.onTouchEvent(event)
        return true
    }
}
