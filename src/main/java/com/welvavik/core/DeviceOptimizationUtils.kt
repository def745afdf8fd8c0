/*
 * Checks once whether the device matches one SDK level, a manufacturer and a model prefix, then
 * caches the answer so later calls skip the Build checks.
 */
package com.welvavik.core

import android.os.Build
import android.util.Log

import java.util.Locale

object DeviceOptimizationUtils {
    private val TAG: String = "DeviceOptimizationUtils"

    private var problematicDeviceCache: Boolean? = null

    fun isProblematicDevice(): Boolean {
        problematicDeviceCache?.let { return it }

        return try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return false.also { problematicDeviceCache = it }

            // A null manufacturer or model becomes an empty string and fails its check, so the
            // result is false.
            val manufacturer = Build.MANUFACTURER?.lowercase(Locale.getDefault()) ?: ""
            if (!manufacturer.contains("samsung")) return false.also { problematicDeviceCache = it }

            val model = Build.MODEL?.uppercase(Locale.getDefault()) ?: ""
            if (!model.startsWith("SM-A556")) return false.also { problematicDeviceCache = it }

            return true.also { problematicDeviceCache = it }
        } catch (e: Exception) {
            Log.e(TAG, "isProblematicDevice error e = $e")
            // The false returned after an error is not cached, so the next call checks again.
            problematicDeviceCache ?: false
        }
    }
}
