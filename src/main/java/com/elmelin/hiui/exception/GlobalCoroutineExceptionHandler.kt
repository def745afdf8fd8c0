/*
 * Handles uncaught coroutine exceptions by logging the full stack trace at error level to the
 * widget tracker under the name CoroutineException; the exception is not rethrown.
 */
package com.elmelin.hiui.exception

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import live.mobile.android.track.ITracker
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

/**
 * Reports uncaught coroutine exceptions to the widget tracker.
 */
class GlobalCoroutineExceptionHandler(
    private val errorCode: Int,
    private val errorMsg: String,
) : CoroutineExceptionHandler {

    /**
     * Keyed by the companion object, so this handler fills the CoroutineExceptionHandler slot of a
     * context.
     */
    override val key = CoroutineExceptionHandler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val msg = "GlobalCoroutineExceptionHandler: ${exception.stackTraceToString()}"
        val tracker: ITracker = Tracker.getTracker(TrackType.WIDGET).apply {
            setName("CoroutineException")
        }
        tracker.log(LogLevel.ERROR, msg)
    }
}
