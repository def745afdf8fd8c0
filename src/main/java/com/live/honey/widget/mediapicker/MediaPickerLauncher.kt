/*
 * Starts media picking through one of two routes and delivers the result Intent to a single
 * callback.
 */
package com.live.honey.widget.mediapicker

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elmelin.hiui.HJLOG
import kotlinx.coroutines.CoroutineScope

/**
 * 媒体选择器启动门面。
 * - 主线可用 + 未强制回退 Matisse → AppMediaLauncher
 * - 否则 → Matisse
 */
class MediaPickerLauncher internal constructor(
    private val matisseLauncher: ActivityResultLauncher<AppMediaPickerConfig>,
    private val appLauncher: AppMediaLauncher?,
    private val scope: CoroutineScope?,
    private val resultCallback: (Intent?) -> Unit,
) {

    fun launch(config: AppMediaPickerConfig) {
        HJLOG.instance.debug("MediaPickerLauncher", "$config")
        when {
            // The app launcher is used only when the photo picker is available and both the
            // launcher and a scope exist. Its result goes to resultCallback here.
            MainlineDetector.isPhotoPickerAvailable() && appLauncher != null && scope != null -> {
                appLauncher.launch(config, scope) { intent ->
                    resultCallback(intent)
                }
            }
            else -> {
                // The Matisse result arrives through the callback registered with matisseLauncher,
                // not through this method.
                matisseLauncher.launch(config)
            }
        }
    }
}
