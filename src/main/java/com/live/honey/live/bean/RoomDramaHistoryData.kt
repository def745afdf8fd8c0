/*
 * One watched drama: id, poster, name, and current versus total episodes.
 */
package com.live.honey.live.bean

data class RoomDramaHistoryData(
    val dramaId: String,
    val poster: String,
    val dramaName: String,
    val currentEpisode: Int,
    val episodes: Int, //剧集总集数

)
