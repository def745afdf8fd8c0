/*
 * A single-method callback that receives a volume value as an integer.
 */
package com.live.honey.util

interface VolumeChangeListener {
    fun onVolumeChange(volume: Int)
}
