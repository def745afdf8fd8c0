/*
 * App Startup initializer whose create schedules the periodic preload workers and then logs
 * completion; it produces no value and lists no other initializers it depends on.
 */
package com.live.honey.module.main.lazy

import android.content.Context
import androidx.startup.Initializer
import com.elmelin.hiui.HJLOG

class LazyInitializer : Initializer<Unit> {

    private val tag = "LazyInitializer"

    override fun create(context: Context) {
        installPreloadWorkers(context)
    }

    private fun installPreloadWorkers(context: Context) {
        PreloadWorkerInstaller.schedulePeriodicWorkers(context)
        HJLOG.instance.info(tag, "LazyInitializer startup complete")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
