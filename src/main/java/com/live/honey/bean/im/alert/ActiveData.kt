package com.live.honey.bean.im.alert

/**
 *  活动彈窗内容
 */
data class ActiveData(
    var webUrl: String? = null,
    var widthPercent: Float = 0f,
    var heightPercent: Float = 0f,
    var isCenter: Boolean = false,
    var isWithClose: Boolean = false,
    var cornerTL: Int = 0,
    var cornerTR: Int = 0,
    var cornerBL: Int = 0,
    var cornerBR: Int = 0,
    var hWRatio: Double = 0.0,
    var maskOpacity: Float? = 0f
)
