/*
 * Keeps one OptionsApplier per scene key in a process-wide SparseArray, so scene appliers are
 * configured only once. The key is the scene name plus optional radius and size suffixes and an
 * animation suffix read from QualityLevel at call time. reset clears the array, so later requests
 * create new, uninitialized appliers.
 */
package com.live.honey.util.glide

import android.util.SparseArray
import com.elmelin.hiui.HJLOG
import com.live.honey.perf.level.QualityLevel
import kotlin.jvm.JvmStatic

@Suppress("SpellCheckingInspection")
object CachedApplier {
    private val mCachedAppliers = SparseArray<OptionsApplier>()

    @JvmStatic
    fun applier(applyScene: String): OptionsApplier {
        return getApplier(applyScene + withAnimation())
    }

    @JvmStatic
    fun applier(applyScene: String, radius: Int): OptionsApplier {
        return getApplier(applyScene + withRadius(radius) + withAnimation())
    }

    @JvmStatic
    fun applier(applyScene: String, radius: Int, w: Int, h: Int): OptionsApplier {
        return getApplier(applyScene + withRadius(radius) + withSize(w, h) + withAnimation())
    }

    private fun getApplier(scene: String): OptionsApplier {
        HJLOG.instance.debug("CacheApplier", "targetScene: $scene")
        // With full quality, applier("applier.activity.cover", 8) looks up
        // "applier.activity.cover.withRadius(8).withAnimation" by hashCode; on a miss it creates
        // an applier, records the scene and stores it.
        return mCachedAppliers[scene.hashCode()] ?: OptionsApplier().apply {
            applierScene = scene
            mCachedAppliers.put(scene.hashCode(), this)
        }
    }

    private fun withAnimation(): String {
        return if (QualityLevel.isFullyEnabled()) ".withAnimation" else ".withOutAnimation"
    }

    private fun withRadius(radius: Int): String {
        return if (radius > 0) ".withRadius($radius)" else ""
    }

    private fun withSize(w: Int, h: Int): String {
        // Both sides must be positive; for example, 0x100 adds no size suffix.
        return if (w > 0 && h > 0) ".withSize($w*$h)" else ""
    }

    fun reset() {
        mCachedAppliers.clear()
    }
}
