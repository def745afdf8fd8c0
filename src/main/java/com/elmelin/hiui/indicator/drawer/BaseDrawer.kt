/*
 * Turns an IndicatorOptions into a measured size and a row of rounded bars. onMeasure sizes the
 * row from pageSize, sliderWidth and sliderGap, and onDraw walks the same bar positions, so the
 * size and the drawing agree while the options stay the same between the two calls.
 */
package com.elmelin.hiui.indicator.drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.elmelin.hiui.indicator.option.IndicatorOptions

/**
 * Draws the bars of the options as rounded rectangles in a row and measures that row.
 */
open class BaseDrawer(var options: IndicatorOptions) {

    class MeasureResult(val measureWidth: Int, val measureHeight: Int)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    open fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureResult {
        val count = options.pageSize
        /**
         * Gaps sit only between bars: 3 pages of 8 px with a 4 px gap give 3*8 + 2*4 = 32 px, and
         * 0 pages give 0.
         */
        val width = if (count > 0) count * options.sliderWidth + (count - 1) * options.sliderGap else 0f
        return MeasureResult(width.toInt(), options.sliderHeight.toInt())
    }

    open fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    open fun onDraw(canvas: Canvas) {
        // A single page shows no indicator.
        if (options.pageSize <= 1) {
            return
        }
        for (i in 0 until options.pageSize) {
            val left = i * (options.sliderWidth + options.sliderGap)
            rect.set(left, 0f, left + options.sliderWidth, options.sliderHeight)
            paint.color = if (i == options.currentPosition) options.checkedSliderColor else options.normalSliderColor
            canvas.drawRoundRect(rect, options.sliderRadius, options.sliderRadius, paint)
        }
    }
}
