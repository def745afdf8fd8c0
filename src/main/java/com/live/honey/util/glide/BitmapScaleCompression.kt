/*
 * A Glide Transformation for Drawable resources, configured by a scale factor. transform returns
 * the incoming resource as is. The disk cache key still includes the scale, so entries with
 * different scales are stored apart. The private helpers draw a drawable into an ARGB_8888 bitmap,
 * or scale a bitmap about its center with a Matrix.
 */
package com.live.honey.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import java.security.MessageDigest

class BitmapScaleCompression(private val scale: Float) : com.bumptech.glide.load.Transformation<Drawable?> {
    /**
     * Stretches the drawable to fill a width by height bitmap.
     */
    private fun convertDrawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Sizes the bitmap from intrinsicWidth and intrinsicHeight, so the drawable is drawn at its
     * natural size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun transformBitmap(source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var transformed: Bitmap? = null
        try {
            val sourceW = source.width
            val sourceH = source.height
            // The pivot is the centre, using integer halving: a source 101 px wide gets px 50.
            val px = (sourceW / 2).toFloat()
            val py = (sourceH / 2).toFloat()
            val matrix = Matrix()
            matrix.postScale(scale, scale, px, py)
            // With a matrix, createBitmap sizes its result to the scaled bounds, so a scale of 0.5
            // on 200x100 gives about 100x50, with filtering on.
            transformed =
                Bitmap.createBitmap(source, 0, 0, sourceW, sourceH, matrix, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception above leaves transformed null, so the source bitmap is returned unchanged.
        if (transformed == null) {
            transformed = source
        }
        return transformed
    }

    override fun transform(
        context: Context,
        resource: Resource<Drawable?>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Drawable?> {
        return resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A scale of 0.5 writes "ScaleCompression:0.5" encoded in Key.CHARSET.
        messageDigest.update("ScaleCompression:$scale".toByteArray(Key.CHARSET))
    }
}
