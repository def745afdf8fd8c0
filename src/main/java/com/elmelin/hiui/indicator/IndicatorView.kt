/*
 * Indicator view that reads layout attributes into the shared mIndicatorOptions and delegates
 * measuring, layout and drawing to a DrawerProxy built from those options. Each View callback runs
 * the base class first and then the proxy. onMeasure replaces the base size with the proxy's
 * result, and onDraw rotates the canvas by orientation before the proxy paints.
 */
package com.elmelin.hiui.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.elmelin.hiui.indicator.base.BaseIndicatorView
import com.elmelin.hiui.indicator.drawer.BaseDrawer
import com.elmelin.hiui.indicator.drawer.DrawerProxy
import com.elmelin.hiui.indicator.option.AttrsController
import com.elmelin.hiui.indicator.option.IndicatorOptions

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseIndicatorView(context, attrs, defStyleAttr) {

    lateinit var drawerProxy: DrawerProxy

    init {
        // Attributes must be applied before the proxy is built so that it starts from the XML
        // settings.
        AttrsController.initAttrs(context, attrs, mIndicatorOptions)
        drawerProxy = DrawerProxy(mIndicatorOptions)
    }

    override fun initDrawer() {
        // Rebuilds the proxy from the current options, discarding the old one.
        drawerProxy = DrawerProxy(mIndicatorOptions)
        super.initDrawer()
    }

    /**
     * Rotates the canvas for orientation 1 (by 90 degrees) and orientation 3 (by 180 degrees).
     */
    fun rotateCanvas(canvas: Canvas) {

        if (mIndicatorOptions.orientation == 1) {
            canvas.rotate(
                90f,
                width / 2f,
                width / 2f
            )
        } else if (mIndicatorOptions.orientation == 3) {
            canvas.rotate(
                180f,
                width / 2f,
                height / 2f
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rotation comes after super.onDraw, so only the proxy's drawing is turned.
        rotateCanvas(canvas)
        drawerProxy.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawerProxy.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val result: BaseDrawer.MeasureResult = drawerProxy.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(result.measureWidth, result.measureHeight)
    }

    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        drawerProxy.setIndicatorOptions(options)
    }

    fun setOrientation(orientation: Int) {
        // Only stores the value; rotateCanvas reads it on the next draw.
        mIndicatorOptions.orientation = orientation
    }
}
