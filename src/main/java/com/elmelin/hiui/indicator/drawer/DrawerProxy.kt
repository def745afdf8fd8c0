/*
 * Forwards measure, layout and draw calls to a BaseDrawer over the current options;
 * setIndicatorOptions builds a new drawer, so later calls read only the new options object.
 */
package com.elmelin.hiui.indicator.drawer

import android.graphics.Canvas
import com.elmelin.hiui.indicator.option.IndicatorOptions

/**
 * Hands measuring and drawing to the drawer built for the options.
 */
class DrawerProxy(options: IndicatorOptions) {

    private var drawer = BaseDrawer(options)

    fun setIndicatorOptions(options: IndicatorOptions) {
        drawer = BaseDrawer(options)
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): BaseDrawer.MeasureResult {
        return drawer.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        drawer.onLayout(changed, left, top, right, bottom)
    }

    fun onDraw(canvas: Canvas) {
        drawer.onDraw(canvas)
    }
}
