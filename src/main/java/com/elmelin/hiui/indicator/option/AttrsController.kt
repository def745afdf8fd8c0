package com.elmelin.hiui.indicator.option

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

object AttrsController {
    /**
     * The layouts set no indicator attributes, so the options get the defaults: 8 dp bars 4 dp
     * high with an 8 dp gap, half-transparent white with the current one opaque white.
     */
    fun initAttrs(context: Context, attrs: AttributeSet?, options: IndicatorOptions) {
        val density = context.resources.displayMetrics.density
        options.sliderWidth = 8 * density
        options.sliderHeight = 4 * density
        options.sliderGap = 8 * density
        options.sliderRadius = 2 * density
        options.normalSliderColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF)
        options.checkedSliderColor = Color.WHITE
    }
}
