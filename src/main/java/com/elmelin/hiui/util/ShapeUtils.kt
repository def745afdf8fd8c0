/*
 * Builds a layered drawable: a rounded ring filled with a diagonal gradient, drawn over a solid
 * oval. createDrawable assembles the two ShapeDrawables and stacks them in a LayerDrawable, while
 * createGradientDrawable only converts integer sizes and delegates.
 */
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
        fun createDrawable(colors: IntArray, radius: Float, inset: Float, color: Int): Drawable {
            val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            // The inner rect insets each side by inset, so the ring is inset thick.
            val insetRect = RectF(inset, inset, inset, inset)
            // Inner corners shrink by the ring thickness, so radius 20 and inset 4 give 16.
            val innerRadius = radius - inset
            val innerRadii = floatArrayOf(innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius)
            val roundRect = RoundRectShape(outerRadii, insetRect, innerRadii)
            val ringDrawable = ShapeDrawable(roundRect).apply {
                shaderFactory = object : ShapeDrawable.ShaderFactory() {
                    override fun resize(width: Int, height: Int): Shader {
                        // The gradient runs from the top-right corner (width, 0) to the
                        // bottom-left corner (0, height) and is rebuilt whenever the drawable is
                        // resized.
                        return LinearGradient(width.toFloat(),
                            0f,
                            0f,
                            height.toFloat(),
                            colors, null,
                            Shader.TileMode.CLAMP)
                    }
                }
            }

            val ovalDrawable = ShapeDrawable(OvalShape())
            ovalDrawable.paint.color = color
            // The oval spans inset to inset + 2 * innerRadius, e.g. 4 to 36 for radius 20 and inset 4.
            ovalDrawable.setBounds(inset.toInt(),
                inset.toInt(),
                (inset + innerRadius * 2).toInt(),
                (inset + innerRadius * 2).toInt())

            // The oval comes first in the array, so it is drawn beneath the ring.
            val layerDrawable = LayerDrawable(arrayOf(ovalDrawable, ringDrawable))

            return layerDrawable
        }

        fun createGradientDrawable(colors: IntArray, radius: Int, inset: Int, color: Int): Drawable {
            return createDrawable(colors, radius.toFloat(), inset.toFloat(), color)
        }
    }
}
