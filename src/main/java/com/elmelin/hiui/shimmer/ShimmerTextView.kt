package com.elmelin.hiui.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text is painted with a moving gradient. Shader type 1 paints the text in the
 * base color with a band of the shimmer color sweeping across; type 2 slides a gradient of the
 * given colors across the text. Direction 2 runs right to left, any other value left to right.
 *
 * Usage: setShimmerEnabled(true).setShaderType(..)...build(), then setAnimating(true).
 */
class ShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var shimmerEnabled = false
    private var shaderType = 1
    private var baseColor = Color.BLACK
    private var shimmerColor = Color.WHITE
    private var gradientColors: IntArray? = null
    private var direction = 0
    private var animating = false
    private var shader: LinearGradient? = null
    private var multiColor = false
    private var animator: ValueAnimator? = null
    private val shaderMatrix = Matrix()

    /** Returns this view, whose setters are chained and finished with build(). */
    fun setShimmerEnabled(enabled: Boolean): ShimmerTextView {
        if (!enabled) {
            clearShimmer()
        }
        shimmerEnabled = enabled
        return this
    }

    fun setShaderType(type: Int) = apply { shaderType = type }

    fun setBaseColor(color: Int) = apply { baseColor = color }

    fun setShimmerColor(color: Int) = apply { shimmerColor = color }

    fun setGradientColors(colors: List<Int>) = apply { gradientColors = colors.toIntArray() }

    fun setDirection(direction: Int) = apply { this.direction = direction }

    /** Applies the settings chained since setShimmerEnabled. */
    fun build() {
        updateShader()
    }

    /** Starts or stops the sweep; it only runs while shimmer is enabled and the view attached. */
    fun setAnimating(animating: Boolean) {
        this.animating = animating
        if (animating && shimmerEnabled && isAttachedToWindow) {
            startAnimator()
        } else {
            stopAnimator()
        }
    }

    /** Removes the shimmer: the text is drawn in its own text color again. */
    fun clearShimmer() {
        shimmerEnabled = false
        animating = false
        stopAnimator()
        shader = null
        paint.shader = null
        invalidate()
    }

    fun resetShimmer() {
        clearShimmer()
    }

    private fun updateShader() {
        if (!shimmerEnabled || width == 0) {
            return
        }
        val w = width.toFloat()
        val colors = gradientColors
        multiColor = shaderType == 2 && colors != null && colors.size >= 2
        shader = if (multiColor) {
            // Mirrored, so sliding it by two widths per cycle loops without a seam.
            LinearGradient(0f, 0f, w, 0f, colors!!, null, Shader.TileMode.MIRROR)
        } else {
            LinearGradient(
                0f, 0f, w, 0f,
                intArrayOf(baseColor, shimmerColor, baseColor),
                floatArrayOf(0.3f, 0.5f, 0.7f),
                Shader.TileMode.CLAMP
            )
        }
        paint.shader = shader
        moveShader(animator?.animatedFraction ?: 0f)
    }

    private fun moveShader(fraction: Float) {
        val current = shader ?: return
        val progress = if (direction == 2) 1f - fraction else fraction
        val w = width.toFloat()
        // The single-color band moves from fully before the text to fully past it.
        val dx = if (multiColor) 2 * w * progress else -w + 2 * w * progress
        shaderMatrix.setTranslate(dx, 0f)
        current.setLocalMatrix(shaderMatrix)
        invalidate()
    }

    private fun startAnimator() {
        if (animator != null) {
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { moveShader(it.animatedFraction) }
            start()
        }
    }

    private fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating && shimmerEnabled) {
            startAnimator()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }
}
