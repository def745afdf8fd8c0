package com.live.honey.videoplayer.data

/**
 * The adapter autostarts only when isLocked is false; null blocks it like true.
 */
data class VideoData(
    var dramaId: String? = null,
    var poster: String? = null,
    val episode: Int = -1,
    var isFavorite: Boolean = false,
    var title: String? = null,
    var videoUrl: String? = null,
    var videoInfoDates: List<VideoInfoData>? = null,
    var isLocked: Boolean? = false,
    var signCookie: Map<String, String>? = null
)
