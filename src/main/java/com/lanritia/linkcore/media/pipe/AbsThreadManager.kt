/*
 * Runs posted tasks one at a time, in the order they were posted, on a single background
 * HandlerThread that starts on first use. getHandler creates the thread and its Handler under a
 * lock. release quits the thread and clears both, so the next post starts a new thread.
 */
package com.lanritia.linkcore.media.pipe

import android.os.Handler
import android.os.HandlerThread
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread

object AbsThreadManager {
    @Volatile
    private var workerThread: HandlerThread? = null
    @Volatile
    private var handler: Handler? = null
    private val lock = Any()

    fun getHandler(): Handler {
        if (handler == null) {
            synchronized(lock) {
                if (handler == null) {
                    // Lazily start the shared worker thread that runs all posted tasks
                    workerThread = ShadowHandlerThread(
                        "AbsWorkerThread",
                        "\u200bcom.lanritia.linkcore.media.pipe.AbsThreadManager"
                    ).apply {
                        ShadowThread.setThreadName(this, "\u200bcom.lanritia.linkcore.media.pipe.AbsThreadManager").start()
                    }
                    handler = Handler(workerThread!!.looper)
                }
            }
        }
        // If release cleared handler after the check above, the recursive call builds a new thread
        // instead of returning null.
        return handler ?: getHandler()
    }

    fun post(task: Runnable) {
        getHandler().post(task)
    }

    fun release() {
        synchronized(lock) {
            workerThread?.quitSafely()
            workerThread = null
            handler = null
        }
    }
}
