/*
 * Hands out shared Glide bitmap transformations so that equal settings reuse one instance. The
 * center and circle crops are single objects. Rounded corners and quality and scale compressions
 * are created on first request and kept in SparseArrays keyed by their integer setting.
 */
package com.live.honey.util.glide

import android.util.SparseArray

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object Transformation {

    private val transformCircleCrop = CircleCrop()
    private val transformCenterCrop = CenterCrop()
    private val transformRoundedCorners = SparseArray<RoundedCorners>()
    private val transformQualityCompressions = SparseArray<QualityCompression>()
    private val transformScaleCompressions = SparseArray<ScaleCompression>()

    fun transformCenterCrop(): BitmapTransformation {
        return transformCenterCrop
    }

    fun transformCircleCrop(): BitmapTransformation {
        return transformCircleCrop
    }

    /**
     * Lazy memo: the first call for a quality builds and stores the instance, and later calls with
     * the same quality return that same object.
     */
    fun transformQualityCompression(quality: Int): QualityCompression {
        var compression = transformQualityCompressions.get(quality)
        if (compression == null) {
            compression = QualityCompression(quality)
            transformQualityCompressions.put(quality, compression)
        }
        return compression
    }

    /**
     * Callers in this code pass only positive radii; as with quality, one RoundedCorners is kept
     * per radius.
     */
    fun transformRoundedCorner(cornerRadius: Int): RoundedCorners {
        var rounded = transformRoundedCorners.get(cornerRadius)
        if (rounded == null) {
            rounded = RoundedCorners(cornerRadius)
            transformRoundedCorners.put(cornerRadius, rounded)
        }
        return rounded
    }

    fun transformScaleCompression(scale: Float): ScaleCompression {
        // A Float is keyed by its hashCode, which is its bit pattern, so 0.5f always maps to one
        // entry while 0f and -0f get separate ones.
        val scaleHashCode = scale.hashCode()
        var compression = transformScaleCompressions.get(scaleHashCode)
        if (compression == null) {
            compression = ScaleCompression(scale)
            transformScaleCompressions.put(scaleHashCode, compression)
        }
        return compression
    }
}
