package com.elmelin.hiui.indicator.option

/**
 * What an indicator draws: pageSize bars of sliderWidth by sliderHeight, sliderGap apart, the
 * one at currentPosition in checkedSliderColor. Orientation 1 turns it by 90 degrees, 3 by 180.
 */
class IndicatorOptions {
    var orientation = 0
    var pageSize = 0
    var currentPosition = 0
    var sliderWidth = 0f
    var sliderHeight = 0f
    var sliderGap = 0f
    var sliderRadius = 0f
    var normalSliderColor = 0
    var checkedSliderColor = 0
}
