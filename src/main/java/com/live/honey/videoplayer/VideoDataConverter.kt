/*
 * Converts drama data from a live-room protobuf, a room model or a play-list response into
 * VideoData for the player. Each VideoData carries a list of VideoInfoData: the current episode's
 * stream URL with its subtitles, sometimes followed by the next episode's URL. buildSubtitles
 * builds subtitle URLs from a host, a language code and a file name. joinCookies flattens the
 * signed cookie map into one string.
 */
package com.live.honey.videoplayer

import com.live.honey.bean.drama.DramaEpisodeData
import com.live.honey.bean.drama.DramaInfoData
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.bean.drama.DramaSubtitleLanguageData
import com.live.honey.live.bean.RoomDramaData
import com.live.honey.live.proto.Live
import com.live.honey.videoplayer.data.SubTitleInfo
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.data.VideoInfoData

class VideoDataConverter {

    companion object {
        /**
         * Handles null input: with a null roomDrama the episode is 0, the URLs are null, and the
         * info list still holds one entry whose URL is null.
         */
        fun fromRoomDrama(
            roomDrama: Live.RoomDrama?,
            dramaInfoData: DramaInfoData?,
            isCollected: Boolean
        ) : VideoData{
            val dramaId = roomDrama?.drama?.info?.dramaId
            val poster = dramaInfoData?.poster
            val index = roomDrama?.drama?.currentEpisode ?: 0
            val cur = roomDrama?.drama?.currentEpisode ?: 0
            val total = dramaInfoData?.episode?: 0
            // The title reads "current/total name", so episode 3 of 40 gives "3/40 " followed by
            // the name. A missing count becomes 0, and a missing name leaves a trailing space.
            val title = "$cur/$total ${dramaInfoData?.dramaName?:""}"
            val videoUrl = roomDrama?.drama?.url
            val videoInfos = mutableListOf<VideoInfoData>()
            videoInfos.add(VideoInfoData().apply {
                this.videoUrl = roomDrama?.drama?.url
                roomDrama?.drama?.let {
                    this.subTitles =
                        buildSubtitles(
                            it.subtitleHost,
                            it.subtitleListList?.map {
                                DramaSubtitleLanguageData(
                                    lang = it.lang,
                                    langCode = it.langCode
                                )
                            },
                            it.subtitle
                        )
                }
            })
            // The next-episode URL is added only when it is non-empty, which gives one or two
            // entries; the added entry has no subtitles.
            if (!roomDrama?.drama?.nextUrl.isNullOrEmpty()) {
                videoInfos.add(VideoInfoData().apply {
                    this.videoUrl = roomDrama?.drama?.nextUrl
                })
            }

            val signCookies = roomDrama?.drama?.signCookieMap
            return VideoData(
                dramaId = dramaId,
                poster = poster,
                episode = index,
                isFavorite = isCollected,
                title = title,
                videoUrl = videoUrl,
                videoInfoDates = videoInfos,
                signCookie = signCookies
            )
        }

        /**
         * Maps the room model the same way as fromRoomDrama, but takes the poster and total from
         * the model itself and never adds a next-episode entry.
         */
        fun fromRoomDramaData(
            roomDrama: RoomDramaData?,
            isCollected: Boolean
        ) : VideoData {
            val dramaId = roomDrama?.info?.dramaId
            val poster = roomDrama?.info?.poster
            val index = roomDrama?.currentEpisode ?: 0
            val cur = roomDrama?.currentEpisode ?: 0
            val total = roomDrama?.info?.episode?: 0
            val title = "$cur/$total ${roomDrama?.info?.dramaName?:""}"
            val videoUrl = roomDrama?.url
            val videoInfos = mutableListOf<VideoInfoData>()
            videoInfos.add(VideoInfoData().apply {
                this.videoUrl = roomDrama?.url
                roomDrama?.let {
                    this.subTitles =
                        buildSubtitles(
                            it.subtitleHost,
                            it.subtitleList,
                            it.subtitle
                        )
                }
            })
            val signCookies = roomDrama?.signCookie
            return VideoData(
                dramaId = dramaId,
                poster = poster,
                episode = index,
                isFavorite = isCollected,
                title = title,
                videoUrl = videoUrl,
                videoInfoDates = videoInfos,
                signCookie = signCookies
            )
        }

        fun toVideoList(dramaPlayData: DramaPlayData?): List<VideoData> {
            // Returns an empty list for a null response or no episodes, so the !! below is reached
            // only when episodes is non-empty.
            if (dramaPlayData?.episodes.isNullOrEmpty()) return emptyList()
            val list = mutableListOf<VideoData>()
            dramaPlayData?.episodes!!.forEach { dramaEpisodeData ->
                list.add(VideoData(
                    dramaId = dramaPlayData.dramaInfo?.dramaId,
                    poster = dramaPlayData.dramaInfo?.poster,
                    episode = dramaEpisodeData.episode,
                    isFavorite = dramaPlayData.dramaInfo?.favorite ?: false,
                    title = "${dramaEpisodeData.episode}/${dramaPlayData.dramaInfo?.episode} ${dramaPlayData.dramaInfo?.dramaName}",
                    videoUrl = "${dramaPlayData.m3u8Host}${dramaEpisodeData.url}",
                    videoInfoDates = buildEpisodeInfo(dramaPlayData, dramaEpisodeData),
                    isLocked = dramaEpisodeData.isLock,
                    signCookie = dramaPlayData.signCookie
                ))
            }
            return list
        }

        /**
         * Works like toVideoList, but each item also carries the next episode from the same list,
         * so the last episode gets only its own entry. For example, episodes [1, 2, 3] give info
         * lists [1, 2], [2, 3] and [3].
         */
        fun toVideoListWithNext(dramaPlayData: DramaPlayData?): List<VideoData> {
            if (dramaPlayData?.episodes.isNullOrEmpty()) return emptyList()
            val list = mutableListOf<VideoData>()
            dramaPlayData?.episodes!!.forEachIndexed { idx, dramaEpisodeData ->
                list.add(VideoData(
                    dramaId = dramaPlayData.dramaInfo?.dramaId,
                    poster = dramaPlayData.dramaInfo?.poster,
                    episode = dramaEpisodeData.episode,
                    isFavorite = dramaPlayData.dramaInfo?.favorite ?: false,
                    title = "${dramaEpisodeData.episode}/${dramaPlayData.dramaInfo?.episode} ${dramaPlayData.dramaInfo?.dramaName}",
                    videoUrl = "${dramaPlayData.m3u8Host}${dramaEpisodeData.url}",
                    videoInfoDates = buildEpisodeInfos(dramaPlayData, dramaEpisodeData, dramaPlayData.episodes?.getOrNull(idx + 1)),
                    isLocked = dramaEpisodeData.isLock,
                    signCookie = dramaPlayData.signCookie
                ))
            }
            return list
        }

        /**
         * Returns null when the language list is null, and an empty list when it is empty. Each
         * URL is host + langCode + "/" + file name, so host "h/", code "en" and file "e1.srt" give
         * "h/en/e1.srt".
         */
        private fun buildSubtitles(
            subtitleHost: String?,
            list: List<DramaSubtitleLanguageData>?,
            subtitle: String?
        ): List<SubTitleInfo>? {
            return list?.map { sub ->
                val subtitleUrl = "$subtitleHost${sub.langCode}/$subtitle"
                SubTitleInfo(subtitleUrl, sub.langCode, sub.lang)
            }
        }

        /**
         * Builds a one-entry list for toVideoList: the episode's stream URL plus subtitles for
         * every language in the response.
         */
        private fun buildEpisodeInfo(
            play: DramaPlayData,
            episode: DramaEpisodeData
        ): MutableList<VideoInfoData> {
            val videoInfos = mutableListOf<VideoInfoData>()
            videoInfos.add(VideoInfoData().apply {
                this.videoUrl = "${play.m3u8Host}${episode.url}"
                this.subTitles =
                    (buildSubtitles(play.subtitleHost, play.subtitleList, episode.subtitle))
            })
            return videoInfos
        }

        /**
         * When next is present, it gets its own stream URL and subtitles, built from the same host
         * and language list as current.
         */
        private fun buildEpisodeInfos(
            play: DramaPlayData,
            current: DramaEpisodeData,
            next: DramaEpisodeData?
        ): MutableList<VideoInfoData> {
            val videoInfos = mutableListOf<VideoInfoData>()
            videoInfos.add(VideoInfoData().apply {
                this.videoUrl = "${play.m3u8Host}${current.url}"
                this.subTitles =
                    (buildSubtitles(play.subtitleHost, play.subtitleList, current.subtitle))
            })
            next?.let {
                videoInfos.add(VideoInfoData().apply {
                    this.videoUrl = "${play.m3u8Host}${next.url}"
                    this.subTitles =
                        (buildSubtitles(play.subtitleHost, play.subtitleList, next.subtitle))
                })
            }
            return videoInfos
        }

        /**
         * Produces "k1=v1; k2=v2" in the map's iteration order with no trailing separator; a null
         * or empty map gives an empty string.
         */
        fun joinCookies(signCookies: Map<String, String>?): String {
            val pairs = signCookies?.toList()
            var cookieStr = ""
            pairs?.forEachIndexed { index, (k, v) ->
                cookieStr += "${k}=${v}"
                if (index != pairs.size - 1) {
                    cookieStr += "; "
                }
            }
            return cookieStr
        }
    }

}
