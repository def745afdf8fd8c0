/*
 * Callback that receives nullable lists of quality tracks and subtitle tracks; ExoPlayerManager
 * passes one to the player in initVideoPlayer and clears it in release.
 */
package com.live.honey.videoplayer.listener

import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo

interface OnVideoTrackInfoListener {
    fun onVideoTrackInfo(
        qualityTracks: List<QualityTrackInfo>?,
        subtitleTracks: List<SubtitleTrackInfo>?
    )
}
