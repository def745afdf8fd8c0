/*
 * Adapts a CustomExoPlayer to the GSY player-manager contract. initVideoPlayer has to run first:
 * it builds the player from the application context, creates a placeholder surface and applies the
 * ExoPlayerData carried in the message. Before that call and after release, the getters return
 * defaults such as 0 and the commands do nothing, because every call goes through the nullable
 * player. showDisplay sends rendering to the given Surface or to the placeholder, and release
 * tears both down. Track and listener calls pass straight to the player, while network speed is
 * worked out from TrafficStats against the previous reading kept in two fields.
 */
package com.live.honey.videoplayer.manager

import android.content.Context
import android.media.AudioManager
import android.net.TrafficStats
import android.os.Message
import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.live.honey.videoplayer.data.ExoPlayerData
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.player.CustomExoPlayer
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.placeholder.PlaceholderSurface
import com.shuyu.gsyvideoplayer.player.BasePlayerManager
import tv.danmaku.ijk.media.player.IMediaPlayer

class ExoPlayerManager : BasePlayerManager() {

    private var appContext: Context? = null
    private var player: CustomExoPlayer? = null
    private var surface: Surface? = null
    /**
     * Created once and reused by later initVideoPlayer calls until release frees it.
     */
    private var placeholderSurface: Surface? = null
    /**
     * Baselines for getNetSpeed, in KB and epoch milliseconds; release resets both to 0.
     */
    private var lastRxBytes: Long = 0
    private var lastSpeedTime: Long = 0

    fun addTextOutputListener(textOutput: Player.Listener) {
        player?.addPlayerListener(textOutput)
    }

    fun removeTextOutputListener(textOutput: Player.Listener) {
        player?.removePlayerListener(textOutput)
    }

    fun switchQualityTrack(
        info: QualityTrackInfo?,
        onStateChange: (CustomExoPlayer.TrackSwitchState) -> Unit,
    ) {
        player?.switchVideoTrack(info, onStateChange)
    }

    fun switchSubtitleTrack(
        info: SubtitleTrackInfo?,
        onStateChange: (CustomExoPlayer.SubtitleSwitchState) -> Unit,
    ) {
        player?.switchSubtitleTrack(info, onStateChange)
    }

    fun getSelectedTrackIndex(): Int {
        return player?.getCurrentWindowIndex() ?: 0
    }

    override fun getBufferedPercentage(): Int {
        return player?.getBufferedPercentage() ?: 0
    }

    fun clearPendingSwitch() {
        player?.seekToNextItem()
    }

    fun resumeTrackSwitch() {
        player?.seekToPreviousItem()
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0
    }

    override fun getMediaPlayer(): IMediaPlayer? {
        return player
    }

    /**
     * Returns 0 when there is no player; otherwise it samples through the overload below, which
     * also moves its baselines forward.
     */
    override fun getNetSpeed(): Long {
        return player?.let {
            getNetSpeed(appContext)
        } ?: 0
    }

    override fun getVideoHeight(): Int {
        return player?.videoHeight ?: 0
    }

    /**
     * Defaults to 1, not 0, so a num/den ratio built from the defaults never divides by zero.
     */
    override fun getVideoSarDen(): Int {
        return player?.videoSarDen ?: 1
    }

    override fun getVideoSarNum(): Int {
        return player?.videoSarNum ?: 0
    }

    override fun getVideoWidth(): Int {
        return player?.videoWidth ?: 0
    }

    @UnstableApi
    override fun initVideoPlayer(
        context: Context?,
        message: Message?,
        videoOptions: MutableList<VideoOptionModel>?,
        cacheManager: ICacheManager?,
    ) {
        // With a null context the player stays null, so every later call is a no-op.
        if (context == null) return
        appContext = context.applicationContext ?: return
        player = CustomExoPlayer(appContext!!).apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }

        // Creates the placeholder only if none exists yet.
        placeholderSurface?.let {
        } ?: run {
            placeholderSurface = PlaceholderSurface.newInstanceV17(context, false)
        }

        // Expects the ExoPlayerData that ExoPlayerVideoManager.setupPlayer puts in the message
        // object.
        val exoPlayerData = message?.obj as ExoPlayerData

        try {
            player?.let {
                it.setLooping(exoPlayerData.isLooping)
            }
            // Preview mode is on exactly when headers exist and are non-empty.
            player?.setPreview(!exoPlayerData.headers.isNullOrEmpty())
            player?.setCache(exoPlayerData.cacheEnabled)
            player?.setCacheDir(exoPlayerData.cacheDir)
            player?.setOverrideExtension(exoPlayerData.overrideExtension)
            player?.setDataSources(
                exoPlayerData.videoInfoList,
                exoPlayerData.headers,
                exoPlayerData.isEnabled,
                exoPlayerData.playPosition,
                exoPlayerData.cacheEnabled
            )
            player?.let {
                // Speed is applied only when it differs from the default; for example 1.5 calls
                // setSpeed(1.5, 1f), while 1 or 0 is skipped.
                if (exoPlayerData.speed != 1f && exoPlayerData.speed > 0) {
                    it.setSpeed(exoPlayerData.speed, 1f)
                }
            }

            exoPlayerData.playerListener?.let {
                player?.setExternalListener(it)
            }

            player?.setOnVideoTrackInfoListener(exoPlayerData.trackInfoListener)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the configuration above threw, because the exception is only printed.
        initSuccess(exoPlayerData)
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun isSurfaceSupportLockCanvas(): Boolean {
        return false
    }

    override fun pause() {
        player?.pause()
    }

    override fun release() {
        // Detaches the surface before releasing the player, then drops the track listener and the
        // reference.
        player?.setSurface(null)
        player?.release()
        player?.setOnVideoTrackInfoListener(null)
        player = null

        placeholderSurface?.release()
        placeholderSurface = null

        // Clears the baselines so the next getNetSpeed call starts from zero.
        lastRxBytes = 0
        lastSpeedTime = 0
    }

    override fun releaseSurface() {
        surface = null
    }

    override fun seekTo(timeMs: Long) {
        player?.seekTo(timeMs)
    }

    override fun setNeedMute(needMute: Boolean) {
        // Unmuting sets full volume 1, not any level set earlier through setVolume.
        if (needMute) {
            player?.setVolume(0f, 0f)
        } else {
            player?.setVolume(1f, 1f)
        }
    }

    override fun setSpeed(speed: Float, soundTouch: Boolean) {
        try {
            // The second argument is fixed at 1f whatever soundTouch is.
            player?.setSpeed(speed, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setSpeedPlaying(speed: Float, soundTouch: Boolean) {

    }

    override fun setVolume(left: Float, right: Float) {
        player?.setVolume(left, right)
    }

    override fun showDisplay(msg: Message) {
        // Without a surface the player renders to the placeholder surface
        if (msg.obj == null) {
            player?.setSurface(placeholderSurface)
        } else {
            // Kept in the field so releaseSurface can drop the reference; the cast throws if obj
            // is not a Surface.
            surface = msg.obj as Surface
            player?.setSurface(surface)
        }
    }

    override fun start() {
        player?.start()
    }

    override fun stop() {
        player?.stop()
    }

    // Received KB per second since the previous call
    fun getNetSpeed(context: Context?): Long {
        if (context == null) return 0
        // The per-uid reading only decides support; when it is supported, the sample is the
        // device-wide received total in KB, otherwise 0.
        var nowNet = TrafficStats.getUidRxBytes(context.applicationInfo.uid).let {
            if (it == TrafficStats.UNSUPPORTED.toLong()) {
                0
            } else {
                TrafficStats.getTotalRxBytes() / 1024
            }
        }

        val nowTempTime = System.currentTimeMillis()
        // On the first call after construction or release, lastSpeedTime is 0, so gap covers the
        // whole epoch time.
        val gap = nowTempTime - lastSpeedTime

        // A zero gap returns 0 before the division and leaves both baselines unchanged.
        if (gap == 0L) {
            return 0
        }

        val net = nowNet - lastRxBytes
        // For example, 512 KB more than last time over a 2000 ms gap gives 512 * 1000 / 2000 = 256
        // KB per second.
        val speed = net * 1000 / gap
        lastSpeedTime = nowTempTime
        lastRxBytes = nowNet
        return speed
    }
}
