/*
 * Reads display density and memory figures through the application context, reporting memory in
 * megabytes and falling back to defaults when a lookup fails.
 */
package live.mobile.android.perf.level

import android.app.ActivityManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.welvavik.core.app.AppContext

object Collector {
    /**
     * Buckets by upper bound: 400 dpi is above xhigh (320) and at most xxhigh (480), giving
     * xxhdpi; anything above 480 is xxxhdpi.
     */
    fun getDensityBucket(): String {
        val densityDpi = AppContext.context.resources.displayMetrics.densityDpi
        when {
            densityDpi <= DisplayMetrics.DENSITY_LOW -> return "ldpi"
            densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> return "mdpi"
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> return "hdpi"
            densityDpi <= DisplayMetrics.DENSITY_XHIGH -> return "xhdpi"
            densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> return "xxhdpi"
        }
        return "xxxhdpi"
    }

    /**
     * Builds a fresh MemoryInfo on each access; if the ActivityManager is missing or throws, the
     * returned info keeps its default fields.
     */
    val memoryInfo: ActivityManager.MemoryInfo
        get() {
            val memoryInfo = ActivityManager.MemoryInfo()
            try {
                val activityManager =
                    ContextCompat.getSystemService(AppContext.context, ActivityManager::class.java)
                val result = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(result)
                return result
            } catch (e: Exception) {
                return memoryInfo
            }
        }

    val totalMemory: Int
        get() {
            try {
                // Converts bytes to megabytes with two integer divisions, so 4294967296 bytes
                // gives 4096.
                return (memoryInfo.totalMem / 1024 / 1024).toInt()
            } catch (e: Exception) {
                return 0
            }
        }

    val availableMemory: Int
        get() {
            try {
                return (memoryInfo.availMem / 1024 / 1024).toInt()
            } catch (e: Exception) {
                return 0
            }
        }
}
