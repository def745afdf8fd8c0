/*
 * Paints spanned text with a sliding multi-color gradient. The gradient is built once on the first
 * draw from colors, turned a quarter turn and shifted by offset times its length. Calling
 * updateOffset and then redrawing the text moves the colors across it.
 */
package com.elmelin.hiui.stringbuilder

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import java.util.ArrayList

/**
 * 动画颜色
 */
class AnimatedColorSpan : CharacterStyle(), UpdateAppearance {
    // 偏移度
    private var offset = 0f

    /**
     * Sets the gradient offset used on the next draw.
     */
    fun updateOffset(value: Float) {
        offset = value
    }
    private val matrix = Matrix()
    var colors = ArrayList<Int>()
    private var shader: Shader? = null

    override fun updateDrawState(paint: TextPaint) {
        paint.style = Paint.Style.FILL
        val height = paint.textSize * colors.size
        // The shader is cached after the first draw, so later edits to colors have no effect.
        // LinearGradient needs at least two colors by then.
        if (shader == null) {
            shader = LinearGradient(
                0f, 0f, 0f, height, colors.toIntArray(), null, Shader.TileMode.MIRROR
            )
        }
        matrix.reset()
        matrix.setRotate(90f)
        matrix.postTranslate(height * offset, 0f)
        shader!!.setLocalMatrix(matrix)
        paint.shader = shader
    }
}
