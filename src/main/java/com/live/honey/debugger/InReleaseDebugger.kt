/*
 * Holds one process-wide flag that gates debug logging and toasts, and keeps a chosen device
 * performance level in the SP_NAME_DEVICE preferences. Until setEnabled(true) is called, logDebug
 * and postToast do nothing. The stored level is saved by name and turned back into a level through
 * PerformanceLevel.fromName.
 */
package com.live.honey.debugger

import android.util.Log
import android.widget.Toast
import com.live.honey.perf.level.QualityLevel
import com.welvavik.core.app.AppContext
import com.welvavik.core.thread.MainThreadExecutor
import com.blankj.utilcode.util.SPUtils
import live.mobile.android.perf.level.PerformanceLevel

object InReleaseDebugger {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun logDebug(message: String) {
        if (enabled) {
            Log.d("InReleaseDebugger", message)
        }
    }

    /**
     * The toast goes through MainThreadExecutor, so callers may post from any thread.
     */
    fun postToast(message: String) {
        if (enabled) {
            MainThreadExecutor.post { InReleaseDebugger.showToast(message) }
        }
    }

    /**
     * @param message 展示的Toast的信息
     */
    private fun showToast(message: String) {
        try {
            val toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getReleaseDeviceLevel(): PerformanceLevel? {
        val levelStr = SPUtils.getInstance("SP_NAME_DEVICE").getString("sp_key_set_release_device_level", null)
        if (null != levelStr) {
            val level = PerformanceLevel.fromName(levelStr)
            if (null != level) {
                return level
            }
        }
        return null
    }

    /**
     * Besides saving the name, this puts the parsed level into QualityLevel's default
     * configuration, so the running process uses it without reading the preferences again.
     */
    fun setReleaseDeviceLevel(levelName: String) {
        SPUtils.getInstance("SP_NAME_DEVICE").put("sp_key_set_release_device_level", levelName)
        val configuration = QualityLevel.defaultConfiguration
        configuration.devicePerformance = PerformanceLevel.fromName(levelName)
    }
}
