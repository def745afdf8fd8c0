// Stand-in for Firebase Performance's timer (com.google.firebase.perf.util.Timer); firebase-perf is not served by any
// registry. A point in time on the monotonic clock, in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {

    private final long highResTime;

    public Timer() {
        highResTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    /**
     * Microseconds from this time to end.
     */
    public long getDurationMicros(Timer end) {
        return end.highResTime - highResTime;
    }
}
