/*
 * Pairs one video URL with its optional list of subtitle sources.
 */
package com.live.honey.videoplayer.data

data class VideoInfoData(
    var videoUrl: String? = null,
    var subTitles: List<SubTitleInfo>? = null,
)
