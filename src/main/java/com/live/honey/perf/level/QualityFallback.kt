/*
 * Decides whether a temporary quality fallback is still in effect by comparing
 * SystemClock.elapsedRealtime with the time recorded by markFallbackTime. The window is
 * fallbackDuration, or 15 seconds when ContactsUtils.isEnabled(). The memory and permission checks
 * all return QualityLevel.isInfraAnimated(), and applyFallback passes the trigger to
 * QualityLevel.scheduleFallbackSync.
 */
package com.live.honey.perf.level

import android.os.SystemClock
import com.live.honey.R
import com.live.honey.util.ContactsUtils
import com.welvavik.core.toast.Toaster

/**
* 性能降级策略（超时自动恢复）
*/
object QualityFallback {
    /**
    * 标记最后一次降级的时间， 如果{当前时间} 比 {最后一次降级时间} 大于 {降级时长} 则自动恢复。
    */
    private var lastFallbackTime: Long = 0
    /**
    * 降级时长（毫秒）
    */
    var fallbackDuration: Int = 5 * 60 * 1000

    /**
    * 是否有足够的内存
    */
    val hasEnoughMemory: Boolean
        get() = QualityLevel.isInfraAnimated()

    /**
    * 内存不足则提示用户
    */
    fun checkMemoryWithToast(): Boolean {
        val available = QualityLevel.isInfraAnimated()
        if (!available) {
            // The toast appears only when the check fails, and the same flag is returned either
            // way.
            Toaster.show(R.string.text_memory_not_enough)
        }
        return available
    }

    val isCleanMemoryAvailable: Boolean
        /**
        * 清理内存是否可用
        */
        get() = QualityLevel.isInfraAnimated()

    val isSilencerAvailable: Boolean
        /**
        * 禁用动效与特效
        */
        get() = QualityLevel.isInfraAnimated()

    /**
    * 是否允许执行兜底策略
    */
    val isFallbackAllowed: Boolean
        get() = QualityLevel.isInfraAnimated()

    /**
    * 触发兜底策略
    */
    fun applyFallback(from: String) {
        QualityLevel.scheduleFallbackSync(from)
    }

    /**
    * 是否在降级时间内
    */
    val isFallbackActive: Boolean
        get() {
            val currentTime = SystemClock.elapsedRealtime()
            // For example, marked 60000 ms ago gives 60000 > 300000, which is false, so the
            // fallback is active. Marked 400000 ms ago gives an inactive result. With
            // ContactsUtils enabled, the limit is 3 * 5 * 1000 = 15000 ms, and the strict > keeps
            // it active at exactly the limit.
            return !(currentTime - lastFallbackTime > if (ContactsUtils.isEnabled()) 3 * 5 * 1000 else fallbackDuration)
        }

    /**
    * 记录降级时间
    */
    fun markFallbackTime() {
        lastFallbackTime = SystemClock.elapsedRealtime()
    }

    /**
    * 清除降级时间
    */
    fun clearFallbackTime() {
        // Zero also makes hasFallbackTime return false.
        lastFallbackTime = 0
    }

    /**
    * 是否包含降级时间
    */
    fun hasFallbackTime(): Boolean {
        return lastFallbackTime > 0
    }
}
