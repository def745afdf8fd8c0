/*
 * Measures the span between two Firebase performance Timer marks that callers assign to start and
 * end.
 */
package com.live.honey.perf

import com.google.firebase.perf.util.Timer

class StepTimer {
    var start: Timer? = null

    var end: Timer? = null

    fun getElapsedMillis(): Long {
        val start = start
        val end = end
        // Returns 0 until both marks are set; millis truncate the micro duration, so 2,499 micros
        // give 2 ms.
        return if (start != null && end != null) start.getDurationMicros(end) / 1000 else 0
    }

    fun getElapsedMicros(): Long {
        val start = start
        val end = end
        return if (start != null && end != null) start.getDurationMicros(end) else 0
    }

    override fun toString(): String {
        return "[millis = " + getElapsedMillis() + ", micros = " + getElapsedMicros() + ']'
    }
}
