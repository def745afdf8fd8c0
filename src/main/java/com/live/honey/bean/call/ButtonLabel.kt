package com.live.honey.bean.call

/**
 * Every field is nullable, so callers must supply fallbacks when any is missing.
 */
data class ButtonLabel(
        val title: String?,//按钮文字
        val fontColor: String?,//字体颜色
        val bgColor: String?,//背景颜色
        val bgColors: List<String>?//渐变背景颜色
)
