/*
 * Evaluates a quadratic Bezier point at t into a caller-supplied PointF, allocating nothing.
 */
package com.elmelin.hiui.util

import android.graphics.PointF

object BezierUtil {
    fun quadraticBezierPoint(
        t: Float,
        p0: PointF,
        p1: PointF,
        p2: PointF,
        result: PointF
    ) {
        val oneMinusT = 1 - t
        // t=0 yields p0, t=1 yields p2; t outside 0..1 is not clamped.
        result.x = oneMinusT * oneMinusT * p0.x + 2 * oneMinusT * t * p1.x + t * t * p2.x
        result.y = oneMinusT * oneMinusT * p0.y + 2 * oneMinusT * t * p1.y + t * t * p2.y
    }
}
