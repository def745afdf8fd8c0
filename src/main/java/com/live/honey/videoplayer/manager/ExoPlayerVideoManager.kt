/*
 * Extends GSYVideoBaseManager so that playback runs through ExoPlayerManager. setupPlayer packs
 * the playback settings into an ExoPlayerData message and sends it, and
 * ExoPlayerManager.initVideoPlayer reads exactly that type from the message object. The switch and
 * track methods reach the current ExoPlayerManager through playerManager and do nothing when it is
 * null or of another type.
 */
package com.live.honey.videoplayer.manager

import android.os.Message
import androidx.media3.common.Player
import com.live.honey.videoplayer.data.ExoPlayerData
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.data.VideoInfoData
import com.live.honey.videoplayer.listener.OnVideoTrackInfoListener
import com.live.honey.videoplayer.player.CustomExoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import java.io.File

class ExoPlayerVideoManager : GSYVideoBaseManager() {

    companion object {

    }

    init {
        init()
    }

    override fun getPlayManager(): IPlayerManager {
        // Each call makes a new manager and stores it in playerManager; the casts in the methods
        // below depend on that field.
        return ExoPlayerManager().also { playerManager = it }
    }

    fun switchQualityTrack(
        info: QualityTrackInfo?,
        onStateChange: (CustomExoPlayer.TrackSwitchState) -> Unit,
    ) {
        (playerManager as? ExoPlayerManager)?.let { player ->
            (player).switchQualityTrack(info, onStateChange)
        }
    }

    fun switchSubtitleTrack(
        info: SubtitleTrackInfo?,
        onStateChange: (CustomExoPlayer.SubtitleSwitchState) -> Unit,
    ) {
        (playerManager as? ExoPlayerManager)?.let { player ->
            (player).switchSubtitleTrack(info, onStateChange)
        }
    }

    fun clearPendingSwitch() {
        (playerManager as? ExoPlayerManager)?.let { player ->
            (player).clearPendingSwitch()
        }
    }

    /**
     * Only notifies the listener; it does not pause the player itself.
     */
    fun pauseVideo() {
        listener()?.onVideoPause()
    }

    fun setupPlayer(
        videoInfos: List<VideoInfoData>?,
        enable: Boolean,
        playPosition: Int,
        playerListener: Player.Listener?,
        trackInfoListener: OnVideoTrackInfoListener?,
        headers: Map<String, String>?,
        isLooping: Boolean,
        speed: Float,
        cacheEnabled: Boolean,
        cacheDir: File?,
        overrideExtension: String?,
    ) {
        val msg = Message()
        msg.what = 0
        // The arguments are positional, so reordering ExoPlayerData's parameters would silently
        // mix up values of the same type, such as enable and isLooping or cacheEnabled.
        msg.obj = ExoPlayerData(
            videoInfos,
            enable,
            playerListener,
            playPosition,
            trackInfoListener,
            headers,
            isLooping,
            speed,
            cacheEnabled,
            cacheDir,
            overrideExtension
        )
        sendMessage(msg)
    }

    fun resumeTrackSwitch() {
        (playerManager as? ExoPlayerManager)?.let { player ->
            (player).resumeTrackSwitch()
        }
    }

    fun handleCompletion() {
        // The listener is told about completion before the media player is released.
        listener()?.onCompletion()
        releaseMediaPlayer()
    }
}
