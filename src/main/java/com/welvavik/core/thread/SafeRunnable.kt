/*
 * Runs subclass work only while its Context is still reachable and the current thread has not been
 * interrupted.
 */
package com.welvavik.core.thread

import android.content.Context
import java.lang.ref.WeakReference

abstract class SafeRunnable(context: Context) : Runnable {
    private val mContextRef: WeakReference<Context>

    init {
        mContextRef = WeakReference(context)
    }

    override fun run() {
        if (Thread.currentThread().isInterrupted) {
            return
        }
        // The Context is held weakly, so once it is collected startRun is silently skipped.
        mContextRef.get()?.let {
            startRun(it)
        }
    }

    abstract fun startRun(context: Context)
}
