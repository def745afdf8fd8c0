package com.live.honey.startup

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * What XApplication forwards to: attach comes first, then the Application callbacks of the process.
 */
interface ApplicationDelegate {

    fun attach(application: Application)

    fun attachBaseContext(base: Context)

    fun onCreate()

    fun onConfigurationChanged(configuration: Configuration?)

    fun onLowMemory()

    fun onTerminate()

    fun onTrimMemory(level: Int)
}
