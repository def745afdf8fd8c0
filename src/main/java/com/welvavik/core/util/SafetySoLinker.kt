/*
 * Loads a native library by name, trying the system loader first and falling back to ReLinker with
 * the application context.
 */
package com.welvavik.core.util

import com.getkeepsafe.relinker.ReLinker
import com.welvavik.core.app.AppContext
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class SafetySoLinker {
    companion object {
        private val TAG = "SafetySoLinker"

        fun loadLibrary(libraryName: String) {
            try {
                System.loadLibrary(libraryName)
            } catch (e: UnsatisfiedLinkError) {
                // Any failure from the fallback is logged at error level to the core tracker and
                // not rethrown, so loadLibrary returns normally whether or not the library loaded.
                try {
                    ReLinker.loadLibrary(AppContext.context, libraryName)
                } catch (e: Throwable) {
                    Tracker.getTracker(TrackType.CORE)
                        .tag(TAG)
                        .log(LogLevel.ERROR, "load so library exception: $e")
                }
            }
        }
    }
}
