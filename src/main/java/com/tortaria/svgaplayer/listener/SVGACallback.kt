/*
 * Receives playback events: start, pause, finish, repeat, per-frame progress.
 */
package com.tortaria.svgaplayer.listener

/**
 * svg 播放回调
 *
 */
interface SVGACallback {

    fun onStart()

    fun onPause()

    fun onFinished()

    fun onRepeat()

    fun onStep(frame: Int, percentage: Double)

}
