/*
 * Base delegate that keeps the Application handed to attach and gives an empty default for each
 * lifecycle callback, so a subclass overrides only the callbacks it needs.
 */
package com.live.honey.startup

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * Holds the application given to attach; every callback does nothing unless a subclass overrides it.
 */
abstract class AbstractApplicationDelegate : ApplicationDelegate {

    /**
     * If this or applicationContext is read before attach runs, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    val applicationContext: Context
        get() = application.applicationContext

    override fun attach(application: Application) {
        this.application = application
    }

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate() {
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
    }

    override fun onLowMemory() {
    }

    override fun onTerminate() {
    }

    override fun onTrimMemory(level: Int) {
    }
}
