package com.elmelin.hiui.util

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape

class ShapeUtils {
    companion object {
        /**
         * Draws a gradient ring `inset` wide over a filled oval in `color`.
         */
        fun createDrawable(colors: IntArray, radius: Float, inset: Float, color: Int): Drawable {
            val round = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            // The inset RectF cuts an inner hole, so the gradient shows only as a band `inset`
            // wide on each side.
            val inset1 = RectF(inset, inset, inset, inset)
            // Inner corners follow the outer curve, e.g. radius 20 and inset 4 give 16, so radius
            // should not be below inset.
            val round1 = radius - inset
            val inR = floatArrayOf(round1, round1, round1, round1, round1, round1, round1, round1)
            val roundRect = RoundRectShape(round, inset1, inR)
            val shapeDrawable = ShapeDrawable(roundRect).apply {
                shaderFactory = object : ShapeDrawable.ShaderFactory() {
                    override fun resize(width: Int, height: Int): Shader {
                        // The gradient runs from the top-right corner to the bottom-left.
                        return LinearGradient(width.toFloat(),
                            0f,
                            0f,
                            height.toFloat(),
                            colors, null,
                            Shader.TileMode.CLAMP)
                    }
                }
            }

            val shapeDrawable2 = ShapeDrawable(OvalShape())
            shapeDrawable2.paint.color = color
            // The oval spans inset to inset + 2 * round1, e.g. 4 to 36 for radius 20 and inset 4.
            shapeDrawable2.setBounds(inset.toInt(),
                inset.toInt(),
                (inset + round1 * 2).toInt(),
                (inset + round1 * 2).toInt())

            // Layers draw in order, so the oval sits beneath the ring.
            val layerDrawable = LayerDrawable(arrayOf(shapeDrawable2, shapeDrawable))

            return layerDrawable
        }

        fun createGradientDrawable(colors: IntArray, radius: Int, inset: Int, color: Int): Drawable {
            return createDrawable(colors, radius.toFloat(), inset.toFloat(), color)
        }
    }
}
