/*
 * Notified with the key string of a clicked ui_area.
 */
package com.tortaria.svgaplayer.listener

/**
 * ui_area 点击事件监听
 *
 */
interface SVGAClickAreaListener {
    fun onClick(key: String)
}
