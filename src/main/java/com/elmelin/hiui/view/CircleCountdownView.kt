/*
 * Draws one stroked arc whose length is progress times 360 degrees, colored by a SweepGradient
 * centered on the view, and can animate progress from 1 down to 0 as a countdown. Geometry comes
 * from onSizeChanged, which sets the center and then calls computeRadius and updateGradient. The
 * size, stroke and color setters repeat those steps and then invalidate, so onDraw picks up the
 * new values. startCountdown owns one ValueAnimator whose frames write progress and report the
 * remaining time to an optional listener; cancelCountdown, reset and detaching from the window
 * stop it. The center stays at 0,0 until the first onSizeChanged, so any gradient built earlier is
 * replaced once the view is laid out.
 */
package com.elmelin.hiui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.elmelin.hiui.R
import kotlin.math.min

/**
 * 圆形进度条
 */
class CircleCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A SweepGradient's center is fixed when it is created, so updateGradient rebuilds it whenever
     * the center, the colors or the stroke change.
     */
    private var gradient: SweepGradient? = null
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * computeRadius caps it at the radius that fits the view.
     */
    private var customRadius: Float? = null // 自定义半径，为null时使用默认计算
    private var gradientColors: IntArray? = null // 渐变颜色数组
    private var gradientPositions: FloatArray? = null // 渐变位置数组
    /**
     * 1 is a full ring and 0 an empty one; setProgress and the XML attribute clamp to this range,
     * and the animator runs only from 1 to 0.
     */
    private var progress = 1f
    private var animator: ValueAnimator? = null
    private var countdownListener: OnCountdownListener? = null
    /**
     * True only from startCountdown until the animator ends or is cancelled.
     */
    private var isCountingDown = false
    /**
     * 3 dp expressed in pixels, e.g. 9 px at density 3.
     */
    private var strokeWidth = 3 * resources.displayMetrics.density
    /**
     * startColor and endColor are used only while no custom gradient colors are set.
     */
    private var startColor = Color.parseColor("#ff0000")
    private var endColor = Color.parseColor("#ffea00")
    private var countdownDirection = CountdownDirection.CLOCKWISE // 倒计时方向
    private var enableRoundCap = false // 是否启用笔触圆角
    
    init {
        if (attrs != null) {
            // Attributes are read only when the view is inflated with an AttributeSet; views
            // created in code keep the field defaults.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleCountdownView)
            try {
                strokeWidth = typedArray.getDimension(R.styleable.CircleCountdownView_ccdw_strokeWidth, 3 * resources.displayMetrics.density)
                startColor = typedArray.getColor(R.styleable.CircleCountdownView_ccdw_startColor, Color.parseColor("#ff0000"))
                endColor = typedArray.getColor(R.styleable.CircleCountdownView_ccdw_endColor, Color.parseColor("#ffea00"))
                progress = typedArray.getFloat(R.styleable.CircleCountdownView_ccdw_progress, 1f).coerceIn(0f, 1f)

                // 读取自定义大小属性
                if (typedArray.hasValue(R.styleable.CircleCountdownView_ccdw_circleRadius)) {
                    customRadius = typedArray.getDimension(R.styleable.CircleCountdownView_ccdw_circleRadius, 0f)
                }
                // Read after the radius attribute, so when both are given the diameter wins: a 100
                // px size overrides an 80 px radius with 50 px.
                if (typedArray.hasValue(R.styleable.CircleCountdownView_ccdw_circleSize)) {
                    val size = typedArray.getDimension(R.styleable.CircleCountdownView_ccdw_circleSize, 0f)
                    customRadius = size / 2f
                }

                // 读取倒计时方向属性
                countdownDirection = when (typedArray.getInt(R.styleable.CircleCountdownView_ccdw_direction, 0)) {
                    0 -> CountdownDirection.CLOCKWISE
                    1 -> CountdownDirection.COUNTER_CLOCKWISE
                    else -> CountdownDirection.CLOCKWISE
                }

                // 读取笔触圆角属性
                enableRoundCap = typedArray.getBoolean(R.styleable.CircleCountdownView_ccdw_roundCap, false)
            } finally {
                typedArray.recycle()
            }
        }
        // Applied after the attributes are read, so the XML stroke width and cap take effect on
        // the paint.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = if (enableRoundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        paint.isAntiAlias = true
    }

    // 设置倒计时方向的公共方法
    fun setCountdownDirection(direction: CountdownDirection) {
        countdownDirection = direction
        invalidate()
    }
    
    // 获取当前倒计时方向
    fun getCountdownDirection(): CountdownDirection {
        return countdownDirection
    }
    
    /**
     * 设置圆半径
     * @param radiusInPx 半径（单位：px）
     */
    fun setCircleRadius(radiusInPx: Float) {
        customRadius = radiusInPx
        // Before layout, width and height are 0, so the result is minus half the stroke; onDraw
        // skips drawing until onSizeChanged recomputes the radius from the stored customRadius.
        radius = computeRadius(width.toFloat(), height.toFloat())
        updateGradient()
        invalidate()
    }
    
    /**
     * 设置圆大小（直径）
     * @param sizeInPx 直径大小（单位：px）
     */
    fun setCircleSize(sizeInPx: Float) {
        customRadius = sizeInPx / 2f
        radius = computeRadius(width.toFloat(), height.toFloat())
        updateGradient()
        invalidate()
    }
    
    /**
     * 获取当前圆半径
     */
    fun getCircleRadius(): Float {
        // Returns the computed radius, not the requested one: a 200 px view with a 6 px stroke
        // gives 97 even when 120 was requested.
        return radius
    }
    
    /**
     * 获取当前圆直径
     */
    fun getCircleSize(): Float {
        return radius * 2
    }
    
    /**
     * 设置是否启用笔触圆角
     * @param enable true启用圆角，false使用直角
     */
    fun setRoundCap(enable: Boolean) {
        enableRoundCap = enable
        // enableRoundCap also controls the angle that onDraw trims from the arc, so both change
        // together.
        paint.strokeCap = if (enable) Paint.Cap.ROUND else Paint.Cap.BUTT
        invalidate()
    }
    
    /**
     * 设置进度条粗细
     * @param strokeWidthInPx 粗细大小（单位：px）
     */
    fun setStrokeWidth(strokeWidthInPx: Float) {
        strokeWidth = strokeWidthInPx
        paint.strokeWidth = strokeWidthInPx
        // The default radius subtracts half the stroke so the stroke stays inside the view, so a
        // new width also changes the radius.
        radius = computeRadius(width.toFloat(), height.toFloat())
        updateGradient()
        invalidate()
    }
    
    /**
     * 计算实际半径
     */
    private fun computeRadius(w: Float, h: Float): Float {
        // For a 200 by 300 view with a 6 px stroke the default is 100 - 3 = 97; a custom 120 is
        // cut to 97, while a custom 50 stays 50.
        val defaultRadius = min(w, h) / 2f - strokeWidth / 2f
        return customRadius?.let { 
            min(it, defaultRadius) // 确保自定义半径不超过默认值
        } ?: defaultRadius
    }
    
    /**
     * 更新渐变效果
     */
    private fun updateGradient() {
        val colors = gradientColors
        val positions = gradientPositions
        
        val finalColors: IntArray
        val finalPositions: FloatArray
        
        if (colors != null && colors.isNotEmpty()) {
            finalColors = colors
            // Missing positions are spread as index / (size - 1), so three colors give 0, 0.5 and
            // 1; supplied positions are used as they are and, as SweepGradient requires, need one
            // entry per color.
            finalPositions = positions ?: FloatArray(colors.size) { index -> 
                index.toFloat() / (colors.size - 1)
            }
        } else {
            // 默认双色渐变
            finalColors = intArrayOf(startColor, endColor)
            finalPositions = floatArrayOf(0f, 1f)
        }
        
        gradient = SweepGradient(centerX, centerY, finalColors, finalPositions)
        val matrix = Matrix()
        // SweepGradient starts at 3 o'clock; rotating by -92 degrees about the center moves the
        // first color to 2 degrees counterclockwise of the top, where the arcs begin.
        matrix.preRotate(-92f, centerX, centerY)
        gradient?.setLocalMatrix(matrix)
        paint.setShader(gradient)
    }

    /**
     * 设置多个颜色的渐变色（列表版本）
     * @param colors 颜色列表
     * @param positions 可选的位置数组，如果为null则均匀分布
     */
    fun setColorList(colors: List<Int>, positions: FloatArray? = null) {
        // toIntArray copies the list into a new array before it is stored.
        setGradientColors(colors.toIntArray(), positions)
    }
    
    /**
     * 设置多个颜色的渐变色
     * @param colors 颜色数组
     * @param positions 可选的位置数组，如果为null则均匀分布
     */
    fun setGradientColors(colors: IntArray, positions: FloatArray?) {
        // An empty array is ignored, and the previous colors stay in use.
        if (colors.isEmpty()) return
        
        // The caller's array is stored as it is, so later changes to it show up at the next
        // gradient rebuild.
        gradientColors = colors
        gradientPositions = positions
        updateGradient()
        invalidate()
    }

    /**
     * 重置进度条
     */
    fun reset() {
        cancelCountdown()
        // Set after the cancel, so the full ring is the state that remains.
        progress = 1f
        invalidate()
    }

    /**
     * 设置进度（限制在0到1之间）
     */
    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * 获取当前进度
     */
    fun getProgress(): Float {
        return progress
    }

    /**
     * 开始倒计时
     * @param time 倒计时时间（毫秒）
     */
    fun startCountdown(time: Long) {
        if (isCountingDown) {
            cancelCountdown()
        }

        isCountingDown = true
        // Reset before the animator starts, so a redraw before its first frame shows a full ring.
        progress = 1f

        // The animator keeps ValueAnimator's default interpolator, so progress eases in and out
        // rather than falling at a constant rate, and the onTick value follows that curve.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = time
            // Runs every frame while progress falls from 1 to 0. onTick gets progress *
            // time, e.g. 5000 ms at progress 0.75 gives 3750.
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()

                // 回调剩余时间
                countdownListener?.onTick((progress * time).toLong())
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isCountingDown = false
                    // Only a natural end reaches this listener call; the cancel path below only
                    // clears the flag.
                    countdownListener?.onFinished()
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCountingDown = false
                }
            })
            start()
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        animator?.cancel()
        // Dropping the reference makes the next startCountdown build a fresh animator.
        animator = null
        isCountingDown = false
    }

    /**
     * 设置倒计时监听
     */
    fun setOnCountdownListener(listener: OnCountdownListener?) {
        this.countdownListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
        // The listener is dropped here, so a view that is attached again needs
        // setOnCountdownListener again before it reports ticks.
        countdownListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // radius is 0 before the first layout and negative when the view is smaller than its
        // stroke; nothing is drawn in either case.
        if (radius <= 0) return
        
        val sweepAngle = progress * 360
        // 计算笔触圆角在弧度上占用的角度
        val reservedAngle = if (enableRoundCap) {
            // 笔触半径 = strokeWidth / 2
            // 笔触在圆周上占用的弧长 = strokeWidth / 2
            // 转换为角度：angle = (strokeWidth / 2) / radius * 180 / π
            val strokeRadius = strokeWidth / 2f
            // With a 6 px stroke and radius 97, atan2(3, 97) is about 1.77 degrees, so 3.54
            // degrees are reserved; with butt caps nothing is reserved.
            val arcAngle = Math.atan2(strokeRadius.toDouble(), radius.toDouble())
            Math.toDegrees(arcAngle).toFloat() * 2f // 需要预留两段圆角
        } else {
            0f
        }
        
        var startAngle: Float
        var drawAngle: Float
        
        when (countdownDirection) {
            CountdownDirection.CLOCKWISE -> {
                // 顺时针消失：从顶部(-90度)开始，逐渐减少角度
                startAngle = -90f - reservedAngle
                // A negative sweep draws counterclockwise: at progress 0.5 with 3.54 degrees
                // reserved, the start is -93.54 and the sweep -176.46, so the arc ends at -270,
                // the bottom.
                drawAngle = -sweepAngle + reservedAngle
            }
            CountdownDirection.COUNTER_CLOCKWISE -> {
                // 逆时针消失：从顶部(-90度)开始，逐渐增加角度
                startAngle = -90f + reservedAngle
                // At progress 0.5 with 3.54 degrees reserved, the start is -86.46 and the sweep
                // 176.46, so this arc also ends at the bottom, 90 degrees.
                drawAngle = sweepAngle - reservedAngle
            }
        }
        
        Log.d("CircleCountdownView", "startAngle: $startAngle, drawAngle: $drawAngle, sweepAngle: $sweepAngle， reservedAngle = $reservedAngle")
        
        // 当进度很小时，只绘制起始位置的小弧段
        if (sweepAngle < reservedAngle) {
            // 进度很小时，在顶部绘制一个很小的弧段
            canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                -90f,  // 从顶部开始
                0f,    // 绘制弧度为0，实际上由于圆角会显示一个小圆点
                false,
                paint
            )
        } else {
            // The small-arc branch above is reachable only with round caps, since with butt caps
            // reservedAngle is 0 and sweepAngle never drops below it.
            canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                startAngle,
                drawAngle,
                false,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = w / 2f
        centerY = h / 2f
        // Colors set before layout first get a real center here, because updateGradient reads the
        // stored colors again.
        radius = computeRadius(w.toFloat(), h.toFloat())
        updateGradient()
    }

    /**
     * 倒计时监听接口
     */
    interface OnCountdownListener {
        /**
         * Receives progress times the countdown length in milliseconds on each animation frame.
         */
        fun onTick(remainingTime: Long)
        /**
         * Called once when the animator reaches its end.
         */
        fun onFinished()
    }
}
