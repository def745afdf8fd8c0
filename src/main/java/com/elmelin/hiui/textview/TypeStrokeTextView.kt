/*
 * A text view that paints its own text centred in the view, first as an optional outline and then
 * as a fill. The fill uses either a linear gradient or the current text colour. Settings come from
 * XML attributes at construction or from chainable setters and public fields, none of which
 * trigger a redraw. onDraw changes the view's shared TextPaint in place, so it saves the paint
 * state first and restores it afterwards. It also sets isDrawing so that invalidate calls made
 * meanwhile are ignored.
 */
package com.elmelin.hiui.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import com.elmelin.hiui.R
import kotlin.jvm.JvmOverloads

class TypeStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypeCompatTextView(context, attrs, defStyleAttr) {

    /**
     * JvmField exposes these as plain public fields to Java; writing them directly skips any
     * redraw or flag update.
     */
    @JvmField
    var strokeColor = 0
    @JvmField
    var strokeWidth = 0f
    @JvmField
    var isGradientEnabled = false
    @JvmField
    var isVertical = false
    @JvmField
    var startColor = 0
    @JvmField
    var endColor = 0
    /**
     * Derived from strokeWidth only in init and updateStrokeFlag, so a new width has no effect on
     * drawing until updateStrokeFlag runs.
     */
    @JvmField
    var hasStroke = false
    /**
     * True only for the span of onDraw.
     */
    @JvmField
    var isDrawing = false
    /**
     * This is the same object the text view uses for its own text, so every change onDraw makes
     * must be undone.
     */
    @JvmField
    val paint: TextPaint
    /**
     * For example, a width of 2.5 turns the outline on, while 0 or a negative width turns it off;
     * the call then requests a redraw.
     */
    fun updateStrokeFlag() {
        hasStroke = strokeWidth > 0f
        invalidate()
    }

    /**
     * Each setter returns this for chaining and only stores the value; a later invalidate or
     * updateStrokeFlag is needed to see the change.
     */
    fun setEndColor(color: Int): TypeStrokeTextView {
        endColor = color
        return this
    }


    fun setGradientEnabled(enabled: Boolean): TypeStrokeTextView {
        isGradientEnabled = enabled
        return this
    }

    fun setVertical(vertical: Boolean): TypeStrokeTextView {
        isVertical = vertical
        return this
    }

    /**
     * Ignored while drawing, so state changes made inside onDraw cannot schedule another frame.
     */
    override fun invalidate() {
        if (isDrawing) return
        super.invalidate()
    }

    fun setStartColor(color: Int): TypeStrokeTextView {
        startColor = color
        return this
    }

    fun setStrokeColor(color: Int): TypeStrokeTextView {
        strokeColor = color
        return this
    }


    fun setStrokeWidth(width: Float): TypeStrokeTextView {
        strokeWidth = width
        return this
    }

    /**
     * super.onDraw is not called, so this method alone draws the text, measured as one run and
     * centred, ignoring gravity.
     */
    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        isDrawing = true

        // 记录初始状态
        val originalColor = paint.color
        val originalStrokeWidth = paint.strokeWidth
        val originalStyle = paint.style
        val isFakeBold = paint.isFakeBoldText
        val originalShader = paint.shader

        // 安全处理阴影属性
        val shadowRadius: Float
        val shadowDx: Float
        val shadowDy: Float
        val shadowColor: Int

        // The shadow getters exist only from Android 10. Below that the shadow is treated as
        // absent, so it is cleared after drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            shadowRadius = 0f
            shadowDx = 0f
            shadowDy = 0f
            shadowColor = 0
        } else {
            shadowRadius = paint.shadowLayerRadius
            shadowDx = paint.shadowLayerDx
            shadowDy = paint.shadowLayerDy
            shadowColor = paint.shadowLayerColor
        }

        // 处理特殊转换方法
        val text = if (transformationMethod != null) {
            getTransformationMethod().getTransformation(getText(), this).toString()
        } else {
            getText()?.toString() ?: ""
        }

        // 空文本处理
        if (text.isEmpty()) {
            isDrawing = false
            return
        }

        // 计算文本位置
        val textWidth = paint.measureText(text)
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // For example, width 200 and text width 120 give baseX 40. Height 100 with ascent -30 and
        // descent 10 gives text height 40 and baseY 30 + 30 = 60.
        val baseX = (width - textWidth) / 2
        val baseY = (height - textHeight) / 2 + (-paint.fontMetrics.ascent)

        // 绘制描边
        if (hasStroke) {
            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.STROKE
            paint.isFakeBoldText = true
            paint.shader = null
            paint.clearShadowLayer()
            canvas.drawText(text, baseX, baseY, paint)
        }

        // 恢复填充设置
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        paint.isFakeBoldText = isFakeBold

        // 设置渐变或纯色
        if (isGradientEnabled) {
            val gradient = if (isVertical) {
                LinearGradient(
                    0f, 0f, 0f, height.toFloat(),
                    startColor, endColor,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    startColor, endColor,
                    Shader.TileMode.CLAMP
                )
            }
            paint.color = originalColor
            paint.shader = gradient
        } else {
            paint.color = currentTextColor
            paint.shader = null
        }

        // 应用阴影
        if (shadowRadius > 0f) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        // 绘制文字
        canvas.drawText(text, baseX, baseY, paint)

        // 恢复状态
        paint.color = originalColor
        paint.strokeWidth = originalStrokeWidth
        paint.style = originalStyle
        paint.isFakeBoldText = isFakeBold
        paint.shader = originalShader
        if (shadowRadius > 0f) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            paint.clearShadowLayer()
        }

        isDrawing = false
    }

    /**
     * Runs after the superclass init and after the field defaults above, so these attribute values
     * are not overwritten.
     */
    init {
        val attr = context.obtainStyledAttributes(
            attrs,
            R.styleable.TypeStrokeTextView,
            0,
            0
        )

        strokeColor = attr.getColor(
            R.styleable.TypeStrokeTextView_strokeColor,
            Color.TRANSPARENT
        )

        strokeWidth =
            attr.getDimension(R.styleable.TypeStrokeTextView_strokeWidth, 0f)

        isGradientEnabled =
            attr.getBoolean(R.styleable.TypeStrokeTextView_isGradient, false)

        isVertical = attr.getBoolean(R.styleable.TypeStrokeTextView_isVertical, false)
        startColor = attr.getColor(
            R.styleable.TypeStrokeTextView_startColor,
            Color.TRANSPARENT
        )
        endColor = attr.getColor(
            R.styleable.TypeStrokeTextView_endColor,
            Color.TRANSPARENT
        )

        attr.recycle()

        hasStroke = strokeWidth > 0f
        paint = getPaint()
    }
}
