/*
 * Describes drama playback in a room: episode info, URL, offset, play status, speed, current
 * episode and subtitle settings.
 */
package com.live.honey.live.bean

import com.live.honey.bean.drama.DramaInfoData
import com.live.honey.bean.drama.DramaSubtitleData
import com.live.honey.bean.drama.DramaSubtitleLanguageData

/**
 * Only info, subtitleHost and subtitle are nullable yet have no defaults, so callers must still
 * pass them explicitly.
 */
data class RoomDramaData(
    val info: DramaInfoData?,
    val url: String,
    val offsetTime: Int,
    val playStatus: Int,
    val speed: Float,
    val subtitleHost: String?,
    val subtitleList: List<DramaSubtitleLanguageData>? = null,
    val subtitle: String?,
    val subtitleStyle: DramaSubtitleData? = null,
    val currentEpisode: Int,
    val signCookie: HashMap<String,String>? = null
)
