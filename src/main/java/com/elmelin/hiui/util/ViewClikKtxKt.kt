/*
 * View extensions for hit-testing a touch against a view's on-screen bounds and for click
 * listeners that drop repeated clicks. The throttled variants keep the time of the last finished
 * click and a busy flag in closure variables, one pair per installed listener. setOnDoubleClick
 * also dims the view while it is pressed.
 */
package com.elmelin.hiui.util

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Compares the event's raw screen coordinates with the view's rectangle from getLocationOnScreen.
 * Edges count as inside, so a view at x 100 with width 50 accepts raw x from 100 to 150.
 */
fun View.isTouchInside(motionEvent: MotionEvent): Boolean {
    val rect = IntArray(2)
    this.getLocationOnScreen(rect)
    val rawX = rect[0]
    val rawY = rect[1]
    val minX: Int = rawX
    val maxX: Int = rawX + this.width
    val minY: Int = rawY
    val maxY: Int = rawY + this.height
    val x: Float = motionEvent.rawX
    val y: Float = motionEvent.rawY
    return x >= minX && y >= minY && x <= maxX && y <= maxY
}

fun View.setOnThrottledClickListener(onClick: (v: View) -> Unit) {
    // Local to this call, so each installed listener throttles on its own.
    var lastClickTime = 0L
    var isClicking = false
    setOnClickListener { v ->
        // 防止函数重入和防抖
        if (isClicking || SystemClock.elapsedRealtime() - lastClickTime <= 500) {
            return@setOnClickListener
        }
        isClicking = true
        try {
            onClick(this)
        } finally {
            // Set in finally, so a throwing onClick still starts the 500 ms window and clears the
            // busy flag.
            lastClickTime = SystemClock.elapsedRealtime()
            isClicking = false
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setOnDoubleClick(onClick: (v: View) -> Unit) {
    var lastClickTime = 0L
    var isClicking = false
    setOnClickListener { v ->
        // 防止函数重入和防抖
        if (isClicking || SystemClock.elapsedRealtime() - lastClickTime <= 500) {
            return@setOnClickListener
        }
        isClicking = true
        try {
            onClick(this)
        } finally {
            lastClickTime = SystemClock.elapsedRealtime()
            isClicking = false
        }
    }
    // Touch feedback only: alpha goes to 0.7 on press and back to 1 on release or cancel.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.alpha = 0.7f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.alpha = 1f
            }
        }
        // Returning false leaves the event unconsumed, so the click listener above still fires.
        return@setOnTouchListener false
    }
}

/**
 * Same throttled click as setOnThrottledClickListener.
 */
fun View.clik(onClick: (v: View) -> Unit) {
    setOnThrottledClickListener(onClick)
}
