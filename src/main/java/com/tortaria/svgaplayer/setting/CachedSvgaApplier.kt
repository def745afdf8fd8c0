/*
 * Hands out one shared SvgaApplier per scene string. The lookup string is the scene plus optional
 * radius and size suffixes, so calls with equal settings reuse the same instance until reset
 * clears the cache.
 */
package com.tortaria.svgaplayer.setting

import android.util.SparseArray

/**
 * 支持缓存的applier
 *
 */
internal object CachedSvgaApplier {
    private val mCachedAppliers: SparseArray<SvgaApplier> = SparseArray()

    @JvmStatic
    fun applier(applyScene: String) = getApplier(applyScene)

    @JvmStatic
    fun applier(applyScene: String, radius: Int) = getApplier(applyScene + withRadius(radius))

    /**
     * Size is appended only when both dimensions are positive: ("x", 4, 0, 10) yields
     * "x.withRadius(4)".
     */
    @JvmStatic
    fun applier(applyScene: String, radius: Int, width: Int, height: Int) = getApplier(applyScene + withRadius(radius) + withSize(width, height))

    private fun withRadius(radius: Int) = if (radius > 0) ".withRadius($radius)" else ""

    private fun withSize(width: Int, height: Int) = if (width > 0 && height > 0) ".withSize($width*$height)" else ""

    private fun getApplier(scene: String): SvgaApplier {
        val hashCode: Int = scene.hashCode()
        var applier = mCachedAppliers[hashCode]
        if (applier == null) {
            applier = SvgaApplier()
            applier.setApplierScene(scene)
            mCachedAppliers.put(hashCode, applier)
        }
        return applier
    }

    fun reset() {
        mCachedAppliers.clear()
    }
}
