/*
 * Describes one subtitle track entry. The index defaults to -1 and the entry starts unselected.
 */
package com.live.honey.videoplayer.data

data class SubtitleTrackInfo(
    var index: Int? = -1,
    var language: String? = "",
    var label: String? = "",
    var isSelected: Boolean = false
)
