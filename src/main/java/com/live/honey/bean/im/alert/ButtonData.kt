package com.live.honey.bean.im.alert

/**
 * @Description: 按钮
 */
data class ButtonData(
    // 按钮文字
    var text: String? = null,
    // 文字颜色
    var textColor: String? = null,
    // 文字大小
    var textSize: Int = 0,
    // 按钮颜色
    var colors: List<String?>? = null
)
