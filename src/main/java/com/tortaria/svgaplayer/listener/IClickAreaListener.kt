package com.tortaria.svgaplayer.listener

/**
 * ui_area 信息
 *
 */
internal interface IClickAreaListener {
    /**
     * SVG 点击事件以及响应坐标
     */
    fun onResponseArea(key: String, x: Int, y: Int, width: Int, height: Int)
}
