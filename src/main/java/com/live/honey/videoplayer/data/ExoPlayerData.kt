/*
 * Extends GSYModel with ExoPlayer-specific data: a list of video sources, an enable flag, a player
 * listener, a track info listener and a play position. The remaining constructor parameters go
 * straight to the base model.
 */
package com.live.honey.videoplayer.data

import androidx.media3.common.Player
import com.live.honey.videoplayer.listener.OnVideoTrackInfoListener
import com.shuyu.gsyvideoplayer.model.GSYModel
import java.io.File

class ExoPlayerData(
    var videoInfoList: List<VideoInfoData>?,
    var isEnabled: Boolean,
    var playerListener: Player.Listener?,
    var playPosition: Int,
    val trackInfoListener: OnVideoTrackInfoListener?,
    headers: Map<String, String>?,
    cache: Boolean,
    speed: Float,
    cacheWithPlay: Boolean,
    file: File?,
    cacheName: String?
) : GSYModel(
    "",
    headers,
    cache,
    speed,
    cacheWithPlay,
    file,
    cacheName
)
