/*
 * Decides whether the system photo picker can be used and caps how many items a pick may request.
 */
package com.live.honey.widget.mediapicker

import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import com.live.honey.debugger.SwitchDebugger

object MainlineDetector {

    @JvmStatic
    fun clampPickLimit(requested: Int): Int {
        val systemLimit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34+ 调用系统真实限制
            runCatching { MediaStore.getPickImagesMaxLimit() }.getOrDefault(9)
        } else {
            9
        }
        // The request is raised to at least 1 and then capped by the system limit: 0 gives 1, and
        // 20 gives 9 when the limit is 9.
        return minOf(systemLimit, requested.coerceAtLeast(1))
    }

    @JvmStatic
    fun isPhotoPickerAvailable(): Boolean {
        // From API 33 the picker counts as available regardless of the debug switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val useApp: Boolean = SwitchDebugger.isUseAppPhotoPicker

            val sdkExtVer2 =
                runCatching {
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
                }.getOrDefault(false)

            // On API 30–32 the picker needs the switch off and extension level 2 or higher, and a
            // failed lookup counts as unavailable.
            return !useApp && sdkExtVer2
        }
        return false
    }

}
