// Stand-in for the SVGA player's corner helper (com.tortaria.svgaplayer.corner, not in this checkout): returns a copy
// of a bitmap with the chosen corners rounded to the given radius.
package com.tortaria.svgaplayer.corner

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

class BitmapFillet {

    enum class Corner {
        CORNER_ALL
    }

    companion object {
        fun fillet(bitmap: Bitmap, radius: Float, corner: Corner): Bitmap {
            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            when (corner) {
                Corner.CORNER_ALL -> Canvas(output).drawRoundRect(rect, radius, radius, paint)
            }
            return output
        }
    }
}
