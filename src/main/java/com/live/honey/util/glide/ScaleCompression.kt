/*
 * A Glide bitmap transformation that resizes each bitmap by a fixed factor; the requested output
 * width and height are not used.
 */
package com.live.honey.util.glide

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * 尺寸压缩
 */
class ScaleCompression(
    private val scale: Float,
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap = try {
        val width = toTransform.width
        val height = toTransform.height
        // The pivot uses integer division, so a width of 201 gives 100.0. With scale 0.5, a
        // 200x100 bitmap becomes 100x50.
        val centerX = width.div(2).toFloat()
        val centerY = height.div(2).toFloat()

        val matrix = Matrix().also { it.postScale(scale, scale, centerX, centerY) }
        Bitmap.createBitmap(toTransform, 0, 0, width, height, matrix, true)
    } catch (e: Exception) {
        // Any exception, for example from a scale that shrinks a side to zero, returns the
        // original bitmap.
        e.printStackTrace()
        null
    } ?: toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "ScaleCompression:$scale"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

}
