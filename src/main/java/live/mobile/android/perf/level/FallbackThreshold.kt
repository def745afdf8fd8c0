/*
 * Gson-mapped fallback thresholds: two available-memory values and an optional webview image size
 * cap.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class FallbackThreshold {
    @SerializedName("silencer_available_memory")
    val silencerAvailableMemory: Int = 0

    @SerializedName("clean_available_memory")
    val cleanAvailableMemory: Int = 0

    @SerializedName("maximize_image_size_webview")
    val maximizeImageSizeWebview: FallbackSceneImageSizeMaximize? = null

    /**
     * The nested size cap prints through its own toString, or as null when absent.
     */
    override fun toString(): String {
        return "fallbackThreshold: " +
                "silencerAvailableMemory=$silencerAvailableMemory, " +
                "cleanAvailableMemory=$cleanAvailableMemory, " +
                "webview.$maximizeImageSizeWebview"
    }
}
