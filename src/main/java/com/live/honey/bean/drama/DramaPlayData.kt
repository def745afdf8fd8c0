/*
 * Response data for playing a drama: show info, stream and subtitle hosts, lock icon and action,
 * subtitle choices and style, current episode, episodes and signing cookies.
 */
package com.live.honey.bean.drama

import com.welvavik.core.api.base.BaseApiBean

data class DramaPlayData(
    val dramaInfo: DramaInfoData?,
    val m3u8Host: String?,
    val subtitleHost: String?,
    val lockIcon: String?,
    val lockAction: String?,
    val subtitleList: List<DramaSubtitleLanguageData>? = null,
    val subtitleStyle: DramaSubtitleData? = null,
    val currentEpisode:Int,
    val episodes: List<DramaEpisodeData>? = null,
    val signCookie: HashMap<String, String>? = null
) : BaseApiBean()
