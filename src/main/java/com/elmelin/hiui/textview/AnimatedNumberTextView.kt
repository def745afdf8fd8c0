/*
 * Shows a number formatted to decimalPlaces digits and counts it up from zero to a target with a
 * ValueAnimator. It draws the text itself, centered, with an optional outline and an optional
 * gradient fill. Outline and gradient settings come from XML attributes read once at construction.
 * Each animation frame formats currentNumber into the view's text through updateText, which leads
 * to onDraw. onDraw borrows the view's shared TextPaint for a stroke pass and then a fill pass,
 * and puts it back afterwards. The gradient depends on the view size, so it exists only after
 * onSizeChanged has run.
 */
package com.elmelin.hiui.textview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import com.elmelin.hiui.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AnimatedNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypeCompatTextView(context, attrs, defStyleAttr) {

    companion object

    // 当前显示的数字（动画值）
    var currentNumber: Float = 0f
        private set

    // 目标数字值
    var targetNumber: Float = 0f
        private set

    // 小数位数（支持动态设置）
    var decimalPlaces: Int = 0
        set(value) {
            // Negative values become 0. The formatter is rebuilt before the text is refreshed, so
            // the new precision shows at once: with 2, a current value of 3 shows as 3.00.
            field = value.coerceAtLeast(0)
            updateFormatter()
            updateText()
        }

    // 值动画实例
    private var animator: ValueAnimator? = null

    // 动画监听器
    private var animationUpdateListener: ((Float) -> Unit)? = null
    private var animationEndListener: (() -> Unit)? = null

    // 绘制标志位
    private var isDrawing: Boolean = false

    // 动画梯度
    private var gradient: LinearGradient? = null

    // 数字格式化器
    private var formatter: DecimalFormat = DecimalFormat("#")

    /**
     * This is the TextView's own paint, shared with its text layout, which is why onDraw puts back
     * every property it changes.
     */
    private val paint: TextPaint

    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f
    private var isGradient: Boolean = false
    private var isVertical: Boolean = false
    private var startColor: Int = 0
    private var endColor: Int = 0
    private var hasStroke: Boolean = false

    /**
     * Missing attributes default to color 0 and width 0, so without ant_strokeWidth no outline is
     * drawn.
     */
    init {
        val attributes = R.styleable.AnimatedNumberTextView
        context.obtainStyledAttributes(attrs, attributes, 0, 0).apply {

            strokeColor = getColor(R.styleable.AnimatedNumberTextView_ant_strokeColor, 0)
            strokeWidth = getDimension(R.styleable.AnimatedNumberTextView_ant_strokeWidth, 0f)
            isGradient = getBoolean(R.styleable.AnimatedNumberTextView_ant_isGradient, false)
            isVertical = getBoolean(R.styleable.AnimatedNumberTextView_ant_isVertical, false)
            startColor = getColor(R.styleable.AnimatedNumberTextView_ant_startColor, 0)
            endColor = getColor(R.styleable.AnimatedNumberTextView_ant_endColor, 0)

            recycle()
        }
        // 是否需要描边和双重绘制
        hasStroke = strokeWidth > 0f

        paint = getPaint()

        // 初始化格式化器
        updateFormatter()

        // 初始化显示
        currentNumber = 0f
        targetNumber = 0f
        updateText()
        // Width and height are still 0 here, so this leaves gradient null until onSizeChanged
        // calls it again.
        updateGradient()
    }

    /**
     * Invalidation requests raised while onDraw runs are dropped, so changes made during drawing
     * do not schedule another frame.
     */
    override fun invalidate() {
        // 绘制期间不重绘
        if (isDrawing) return
        super.invalidate()
    }

    fun resetToZero() {
        setNumberImmediately(0f)
    }

    fun animateTo(target: Float, duration: Long) {
        // Equal targets are ignored even when no animation is running, so after
        // setNumberImmediately(5f) a call to animateTo(5f, …) shows nothing.
        if (targetNumber == target) return
        targetNumber = target
        startAnimation(duration)
    }

    fun animateToInt(target: Int, duration: Long) {
        animateTo(target.toFloat(), duration = duration)
    }

    /**
     * Always counts from 0, not from the shown value: showing 40 and animating to 50 runs from 0
     * to 50. Cancelling a running animator still fires its onAnimationEnd, which sets
     * currentNumber to the already updated target and calls the end listener before the reset
     * below.
     */
    fun startAnimation(duration: Long) {
        cancelAnimation()
        currentNumber = 0f
        // Negative targets count downward from 0.
        animator = ValueAnimator.ofFloat(0f, targetNumber).apply {
            setDuration(duration)
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame stores the value, refreshes the text, then notifies the update listener.
            addUpdateListener { animation ->
                currentNumber = animation.animatedValue as Float
                updateText()
                // 回调更新监听器
                animationUpdateListener?.invoke(currentNumber)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs after normal completion and also after a cancel, leaving the exact
                    // target on screen.
                    currentNumber = targetNumber
                    updateText()
                    // 回调结束监听器
                    animationEndListener?.invoke()
                }

                // Nothing extra is done on cancel, since the end callback above also runs.
                override fun onAnimationCancel(animation: Animator) {
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are cleared before cancelling, so the end callback that the cancel triggers
        // cannot reach the owner after detach.
        animationEndListener = null
        animationUpdateListener = null
        cancelAnimation()
    }


    /**
     * super.onDraw is never called, so the text is drawn only by the drawText calls here. It is
     * centered in the whole view, without regard to gravity or padding.
     */
    override fun onDraw(canvas: Canvas) {
        isDrawing = true
        // 保存原始画笔属性
        val originalColor = paint.color
        val originalStrokeWidth = paint.strokeWidth
        val originalStyle = paint.style
        val originalFakeBold = paint.isFakeBoldText
        val originalShader = paint.shader
        // Shadow getters exist only from API 29. On older versions the saved radius is 0, so the
        // fill pass gets no shadow and the restore step clears it.
        val originalShadowRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.shadowLayerRadius
        } else {
            0f
        }
        val originalShadowX =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) paint.shadowLayerDx else 0f
        val originalShadowY =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) paint.shadowLayerDy else 0f
        val originalShadowColor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) paint.shadowLayerColor else 0

        // 使用 TextPaint 测量和绘制
        val content =
            if (transformationMethod != null) transformationMethod.getTransformation(text, this)
                .toString() else text?.toString().orEmpty()
        // Empty text draws nothing. The flag is reset here because the end of the method is
        // skipped.
        if (content.isEmpty()) {
            isDrawing = false
            return
        }
        val textWidth = paint.measureText(content)
        val textHeight = paint.fontMetrics.let { it.descent - it.ascent }
        // Example: a width of 200 and a text width of 80 give x = 60. A height of 100, with ascent
        // -30 and descent 10, gives a 40px box whose top is at 30, so the baseline y = 30 + 30 =
        // 60.
        val x = (width - textWidth) / 2f
        val y = (height - textHeight) / 2f + -paint.fontMetrics.ascent

        // 描边绘制
        if (hasStroke) {
            // The outline is drawn first so the fill covers its inner half. It is fake-bolded, has
            // no shader and casts no shadow.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.shader = null
            paint.color = strokeColor
            paint.isFakeBoldText = true
            paint.clearShadowLayer()
            canvas.drawText(content, x, y, paint)
        }

        // 填充绘制
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        paint.isFakeBoldText = originalFakeBold
        // The gradient is rebuilt in onSizeChanged. In the gradient case the paint color goes
        // back to its original value, so the stroke alpha does not apply to the shader.
        if (isGradient) {
            paint.color = originalColor
            paint.shader = gradient
        } else {
            // A plain fill uses the current color from the text color state list.
            paint.color = currentTextColor
            paint.shader = null
        }
        // The fill gets a shadow only if the paint had one on entry.
        if (originalShadowRadius > 0f) {
            paint.setShadowLayer(
                originalShadowRadius,
                originalShadowX,
                originalShadowY,
                originalShadowColor
            )
        }
        canvas.drawText(content, x, y, paint)

        // 恢复原始画笔属性
        paint.color = originalColor
        // Restores the original state so that TextView measuring and other users of the shared
        // paint see it unchanged.
        paint.strokeWidth = originalStrokeWidth
        paint.style = originalStyle
        paint.isFakeBoldText = originalFakeBold
        paint.shader = originalShader
        if (originalShadowRadius > 0f) {
            paint.setShadowLayer(
                originalShadowRadius,
                originalShadowX,
                originalShadowY,
                originalShadowColor
            )
        } else {
            paint.clearShadowLayer()
        }
        isDrawing = false
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the view's full width or height, so it is rebuilt whenever the size
        // changes.
        updateGradient()
    }


    fun cancelAnimation() {
        // cancel triggers the listener's onAnimationEnd if an animation was running.
        animator?.cancel()
        animator = null
    }


    fun updateGradient() {
        // 如果视图还没布局完成，不创建渐变
        if (!isGradient || width <= 0 || height <= 0) {
            gradient = null
            return
        }
        // CLAMP keeps the end colors beyond the gradient line. The line covers the whole view, not
        // just the text.
        gradient = if (isVertical) {
            // 垂直渐变
            LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP
            )
        } else {
            // 水平渐变（默认）
            LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                startColor, endColor, Shader.TileMode.CLAMP
            )
        }
    }

    fun updateFormatter() {
        // For example, 2 places gives "0.00", so 3.5 shows as "3.50". DecimalFormat rounds
        // HALF_EVEN by default, so with "#" the value 2.5 shows as "2".
        val pattern = if (decimalPlaces == 0) "#" else "0." + "0".repeat(decimalPlaces)
        // English symbols keep the decimal separator a dot whatever the device locale.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        formatter = DecimalFormat(pattern, symbols)
    }

    fun updateText() {
        // Sets the formatted value as the view text; this runs on every animation frame.
        text = formatter.format(currentNumber)
    }

    fun setNumberImmediately(number: Float) {
        // Stops any animation first, then makes current and target equal.
        cancelAnimation()
        currentNumber = number
        targetNumber = number
        updateText()
    }

    fun setNumberImmediately(number: Int) {
        setNumberImmediately(number.toFloat())
    }

    fun setNumberImmediately(number: Long) {
        // A Float holds integers exactly only up to 16,777,216, so 16,777,217 becomes 16,777,216.
        setNumberImmediately(number.toFloat())
    }

    fun setOnAnimationEndListener(listener: () -> Unit) {
        // Only one listener of each kind is kept. A new one replaces the old, and both are cleared
        // on detach.
        animationEndListener = listener
    }

    fun setOnAnimationUpdateListener(listener: (Float) -> Unit) {
        animationUpdateListener = listener
    }
}
