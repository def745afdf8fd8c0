/*
 * Draws a vertical volume slider and lets the user set it by touch. Touches map to volumeFraction,
 * whose setter notifies onVolumeChanged and triggers a redraw. onDraw then paints a rounded track
 * with a fill rising from the bottom.
 */
package com.live.honey.videoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.live.honey.R
import com.live.honey.util.UIUtil
import java.util.Locale

/**
 * @Description: 竖直音量视图
 *
 */
class VerticalVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 正在使用的音量 0.0~1.0
    var volumeFraction: Float = 0.5f
        set(value) {
            // Runs on every assignment, including touch updates and values equal to the current
            // one, so the listener may fire repeatedly during a drag.
            field = value
            onVolumeChanged?.invoke(value)
            invalidate()
        }

    var onVolumeChanged: ((Float) -> Unit)? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtil.getColor(R.color.color_f1f2f5)
    }


    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtil.getColor(R.color.color_fe3666)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = UIUtil.dpToPx(12).toFloat()
        val radii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        // Clipping to the rounded track keeps the fill's square top corners inside the track's
        // rounded outline when the fill is nearly full.
        val trackRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(trackRect, radii, Path.Direction.CW)
        canvas.clipPath(clipPath)

        canvas.drawRoundRect(
            trackRect,
            radius,
            radius,
            trackPaint
        )


        // The fill's top edge, measured from the view's top. For height 200 and fraction 0.25 it
        // is 150, so the bottom 50 px are filled.
        val fillHeight = height * (1 - volumeFraction)
        val fillRect = RectF(0f, fillHeight, width.toFloat(), height.toFloat())

        // 仅底部两角为圆角的 RoundRect
        val fillRadii = floatArrayOf(
            0f, 0f,               // 左上圆角半径 (x, y)
            0f, 0f,               // 右上圆角半径 (x, y)
            radius, radius,             // 右下圆角半径 (x, y)
            radius, radius              // 左下圆角半径 (x, y)
        )
        fillPath.reset();
        fillPath.addRoundRect(fillRect, fillRadii, Path.Direction.CW)
        canvas.drawPath(fillPath, fillPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // Touch y is clamped to the view, and the top maps to 1. For height 200, y = 50
                // gives 0.75, and y = -30 clamps to 0 and gives 1.
                val newFraction = 1 - (event.y.coerceIn(0f, height.toFloat()) / height)
                // 保留两位小数
                val newFractionStr =
                    String.format(Locale.ENGLISH, "%.2f", newFraction.coerceIn(0f, 1f))
                volumeFraction = newFractionStr.toFloat()

                invalidate()
                // Consuming DOWN keeps MOVE events coming to this view, so dragging keeps updating
                // the volume. Other actions, such as UP, go to the default handler.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Both paths are reset and refilled on each draw instead of being allocated per frame.
     */
    private var clipPath: Path = Path()
    private var fillPath: Path = Path()
}
