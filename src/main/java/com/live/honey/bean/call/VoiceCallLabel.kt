/*
 * Holds a call label's title, icon name, optional gradient colors and solid color.
 */
package com.live.honey.bean.call

data class VoiceCallLabel(
    val title: String,        // 标签名称
    val icon: String,         // 图标名称
    val colors: MutableList<String>?= null,  // 渐变色
    val color: String       // 纯色
)
