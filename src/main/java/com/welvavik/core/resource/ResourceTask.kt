/*
 * Contract for one step of a resource chain, plus a shared helper that writes debug lines to the
 * core tracker.
 */
package com.welvavik.core.resource

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

interface ResourceTask<T : ResourceContext> {
    val taskName: String get() = this::class.java.simpleName
    fun execute(resourceContext: T): ResourceTaskResult<T>

    companion object {
        fun log(taskName: String, resultCode: Int, message: String, context: ResourceContext?) {
            // Lines look like "[name][code] message >> context".
            Tracker.getTracker(TrackType.CORE)
                .tag("ResourceTask")
                .log(
                    LogLevel.DEBUG,
                    "[${taskName}][$resultCode] $message >> $context"
                )
        }
    }
}
