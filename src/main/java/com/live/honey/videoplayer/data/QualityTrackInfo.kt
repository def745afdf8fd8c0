/*
 * Describes one selectable video quality track: its index, label, dimensions, bitrate and
 * selection.
 */
package com.live.honey.videoplayer.data

data class QualityTrackInfo(
    var index: Int = 0,
    var quality: String? = null,
    var width: Int = 0,
    var height: Int= 0,
    var bitrate: Int = 0,
    var isSelected: Boolean = false
)
