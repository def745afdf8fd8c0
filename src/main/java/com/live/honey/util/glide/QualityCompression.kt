/*
 * A Glide bitmap transformation that recompresses each decoded bitmap at a fixed quality, bounded
 * by the requested output size, using the Compress library.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.welvavik.core.app.AppContext

import java.security.MessageDigest

import me.shouheng.compress.Compress
import me.shouheng.compress.strategy.Strategies

/**
 * 质量压缩
 */
class QualityCompression(
    private val quality: Int,
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Both a thrown exception and a null result from getBitmap fall back to the untouched
        // input bitmap.
        return try {
            Compress.with(
                AppContext.getContext(), toTransform
            ).setQuality(quality).strategy(Strategies.compressor()).setMaxWidth(outWidth.toFloat()).setMaxHeight(outHeight.toFloat()).setScaleMode(1).getBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: toTransform
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Putting quality into the key keeps disk-cache entries for different qualities apart.
        val id = "QualityCompression:$quality"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }
}
