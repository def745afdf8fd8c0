/*
 * A TextSwitcher whose two children are TypeStrokeTextViews styled from XML attributes, swapped
 * with a short slide. Construction first reads the attributes into fields, then installs the
 * factory that builds both children from those fields, then picks the in and out slides by
 * direction, and finally shows "0" without storing it as the current text. Callers then change the
 * text through setTextWithAnimation or setTextWithNoAnimation. Both skip null, empty and repeated
 * values using the shared text field.
 */
package com.elmelin.hiui.anim

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.elmelin.hiui.R
import com.elmelin.hiui.textview.TypeStrokeTextView
import com.elmelin.hiui.util.DisplayUtil

class AnimatedTextSwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextSwitcher(context, attrs) {
    /**
     * Set only in applyAttributes, true when the stroke width attribute is above zero; it stays
     * false when no attributes are given.
     */
    private var strokeEnabled: Boolean = false
    private var strokeColor: Int = 0x00000000
    private var strokeWidth: Float = 0f
    private var isGradient: Boolean = false
    private var isVertical: Boolean = false
    /**
     * Used as the plain text colour of each child and, when isGradient is set, also as the
     * gradient's first colour.
     */
    private var startColor: Int = 0x00000000
    private var endColor: Int = 0x00000000
    /**
     * Passed unchanged to switchTypeface on each child.
     */
    private var fontType: Int = 3 // 默认字体类型
    /**
     * Read with getFloat rather than as a dimension and applied in SP units, so 17 means 17sp.
     */
    private var textSize: Float = 17f // 默认字体大小，单位为 SP
    /**
     * Picks the slide pair in applyAnimations: 0 up, 1 down, 2 left to right, 3 right to left; any
     * other value adds no animations, so existing ones stay.
     */
    private var animationDirection: Int = 0 // 默认动画方向
    /**
     * Last value accepted by the two public setters, used to ignore repeats; the "0" shown during
     * init is not stored here, so it starts null.
     */
    private var text: String? = null // 当前文本

    init {
        // Must run before setFactory, because the factory reads these fields and setFactory builds
        // both children at once.
        applyAttributes(attrs)
        // -2 is WRAP_CONTENT for both width and height, centred when the parent is a FrameLayout.
        setLayoutParams(FrameLayout.LayoutParams((-2), -2).apply {
            gravity = Gravity.CENTER
        })
        setFactory { createTextView(context, this) }
        applyAnimations()
        // Writes the visible child's text directly, with no animation and without touching text.
        setCurrentText("0")
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            try {
                // Each attribute falls back to the value already in its field when the XML leaves
                // it out; if reading throws, the exception is only printed and the fields keep
                // their current values.
                val ta = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTextSwitcherView)
                strokeColor = ta.getColor(R.styleable.AnimatedTextSwitcherView_atsv_strokeColor, strokeColor)
                strokeWidth = ta.getDimension(R.styleable.AnimatedTextSwitcherView_atsv_strokeWidth, 0f)
                isGradient = ta.getBoolean(R.styleable.AnimatedTextSwitcherView_atsv_isGradient, false)
                isVertical = ta.getBoolean(R.styleable.AnimatedTextSwitcherView_atsv_isVertical, false)
                startColor = ta.getColor(R.styleable.AnimatedTextSwitcherView_atsv_startColor, 0)
                endColor = ta.getColor(R.styleable.AnimatedTextSwitcherView_atsv_endColor, 0)
                fontType = ta.getInt(R.styleable.AnimatedTextSwitcherView_typeFont, fontType)
                textSize = ta.getFloat(R.styleable.AnimatedTextSwitcherView_atsv_textSize, textSize)
                animationDirection = ta.getInt(R.styleable.AnimatedTextSwitcherView_atsv_animationDirection, animationDirection)
                ta.recycle()
                // Stroke is switched on by width alone; the colour's default is fully transparent.
                strokeEnabled = strokeWidth > 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun applyAnimations() {
        // Every pair moves the same distance, the value dp2px gives for 24, over 200 ms with an
        // accelerating curve.
        val displacement = DisplayUtil.dp2px(context, 24)
        when (animationDirection) {
            0 -> { // 从下往上
                // For direction 0 the new child starts one displacement below its place and rises
                // into it, while the old child rises one displacement as it leaves.
                TranslateAnimation(0f, 0f, displacement.toFloat(), 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { inAnimation = it }
                TranslateAnimation(0f, 0f, 0f, -displacement.toFloat()).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { outAnimation = it }
            }
            1 -> { // 从上往下
                TranslateAnimation(0f, 0f, -displacement.toFloat(), 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { inAnimation = it }
                TranslateAnimation(0f, 0f, 0f, displacement.toFloat()).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { outAnimation = it }
            }
            2 -> { // 从左往右
                TranslateAnimation(-displacement.toFloat(), 0f, 0f, 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { inAnimation = it }
                TranslateAnimation(0f, displacement.toFloat(), 0f, 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { outAnimation = it }
            }
            3 -> { // 从右往左
                TranslateAnimation(displacement.toFloat(), 0f, 0f, 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { inAnimation = it }
                TranslateAnimation(0f, -displacement.toFloat(), 0f, 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                }.also { outAnimation = it }
            }
        }
    }

    /**
     * Set text with animation, if the text is the same, do nothing.
     * @param newText The new text to set.
     */
    public fun setTextWithAnimation(newText: String?) {
        // Null or empty input is ignored, so these setters can never blank the view; equal text is
        // ignored so no animation replays.
        if (newText.isNullOrEmpty() || newText == text) return // Prevent setting the same text
        text = newText // Update the current text
        // TextSwitcher.setText writes into the hidden child and shows it, which runs the in and
        // out animations.
        setText(newText) // Set the text and trigger animation
    }

    /**
     * Set text without animation, if the text is the same, do nothing.
     * @param newText The new text to set without animation.
     */
    public fun setTextWithNoAnimation(newText: String?) {
        if (newText.isNullOrEmpty() || newText == text) return // Prevent setting the same text
        text = newText // Update the current text
        // Uses the extension that clears both animations for this one switch and restores them
        // afterwards.
        setTextWithoutAnimation(newText) // Set the text without animation
    }

    /**
     * Called by the factory once for each of the switcher's two children; each child copies the
     * style fields when it is created.
     */
    private fun createTextView(context: Context, parent: AnimatedTextSwitcherView): View {
        return TypeStrokeTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams((-2), -2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, parent.textSize)
            setTextColor(parent.startColor)
            switchTypeface(context, parent.fontType)
            if (parent.strokeEnabled) { // Apply stroke only if width > 0
                setStrokeColor(parent.strokeColor)
                setStrokeWidth(parent.strokeWidth)
            }
            // The gradient reuses startColor, so with no gradient that same colour is the solid
            // text colour.
            if (parent.isGradient) {
                setGradientEnabled(true)
                setVertical(parent.isVertical)
                setStartColor(parent.startColor)
                setEndColor(parent.endColor)
            }
            updateStrokeFlag()
        }
    }
}
