/*
 * Guesses whether the app runs on an emulator from three checks tried in order, build properties,
 * qemu device files and qemu system properties, stopping at the first hit. The answer is stored in
 * cachedResult on the first call, so later calls skip every check.
 */
package com.live.honey.util

import android.os.Build
import java.io.File

object EmulatorDetector {

    private var cachedResult: Boolean? = null

    fun isEmulator(): Boolean {
        cachedResult?.let { return it }
        val result = hasEmulatorBuildProps() || hasQemuFiles() || hasQemuProperties()
        cachedResult = result
        return result
    }

    private fun hasEmulatorBuildProps(): Boolean {
        val fingerprint = Build.FINGERPRINT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val product = Build.PRODUCT
        val hardware = Build.HARDWARE

        // && binds tighter than ||, so the brand term needs both brand and device to start with
        // "generic"; a brand of "generic" alone does not match.
        return fingerprint.startsWith("generic") ||
                fingerprint.contains("vbox", ignoreCase = true) ||
                fingerprint.contains("test-keys", ignoreCase = true) ||
                model.contains("google_sdk", ignoreCase = true) ||
                model.contains("Emulator", ignoreCase = true) ||
                model.contains("Android SDK built for x86", ignoreCase = true) ||
                manufacturer.contains("Genymotion", ignoreCase = true) ||
                brand.startsWith("generic") && device.startsWith("generic") ||
                product == "google_sdk" ||
                hardware.contains("goldfish") ||
                hardware.contains("ranchu") ||
                hardware.contains("vbox")
    }

    private fun hasQemuFiles(): Boolean {
        val qemuPaths = listOf("/dev/socket/qemud", "/dev/qemu_pipe")
        if (qemuPaths.isEmpty()) return false
        return qemuPaths.any { path ->
            try {
                // exists can throw, for example SecurityException; any exception counts the path
                // as absent.
                File(path).exists()
            } catch (ignored: Exception) {
                false
            }
        }
    }

    private fun hasQemuProperties(): Boolean {
        val props = listOf("ro.kernel.qemu", "ro.bootloader", "ro.bootmode")
        if (props.isEmpty()) return false
        return props.any { prop ->
            val value = getSystemProperty(prop)
            // A property counts only if its value contains "qemu" in any case; a null from a
            // failed lookup counts as no.
            value != null && value.contains("qemu", ignoreCase = true)
        }
    }

    private fun getSystemProperty(key: String): String? {
        return try {
            // SystemProperties is a hidden platform class reached by reflection; any failure here,
            // such as a missing class or method, returns null.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            method.invoke(null, key) as? String
        } catch (_: Exception) {
            null
        }
    }
}
