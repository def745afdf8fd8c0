/*
 * Front end of the publishing pipeline. Each command is queued onto the shared AbsThreadManager
 * worker and forwarded to the current AbsPublish, so calls reach the publisher in the order they
 * were made. The publisher exists only after stopPublish runs initPublish on the worker.
 * initPublish picks an Agora or Zego implementation from HoneyLinkConfig.pushType and routes
 * surround music status back into onSurroundMusicStatus. Until then every queued command does
 * nothing and the getters return fixed defaults. The getters read publish on the calling thread,
 * not through the worker.
 */
package com.lanritia.linkcore.media.pipe

import android.content.Context
import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.MediaCfgParams
import com.lanritia.linkcore.media.agora.AgoraCallBack
import com.lanritia.linkcore.media.agora.AgoraPublish
import com.lanritia.linkcore.media.callback.HoneyMediaCallbackFilter
import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusicStatusListener
import com.lanritia.linkcore.media.publish.AbsPublish
import com.lanritia.linkcore.media.zg.ZegoCallBack
import com.lanritia.linkcore.media.zg.ZegoMediaPlayerCallBack
import com.lanritia.linkcore.media.zg.ZegoPublish
import com.lanritia.logutil.LogUtil
import live.mobile.android.track.LiveTracker
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackAction
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class HoneyLinkPipeline(
    private val context: Context?,
    private val callbackFilter: HoneyMediaCallbackFilter,
) : IHoneyLinkPipeline {
    /**
     * Written only on the worker thread. It stays null until initPublish creates a publisher, and
     * the posted lambdas use ?. so they skip silently while it is null.
     */
    private var publish: AbsPublish? = null
    /**
     * These callback objects are created once and reused by later initPublish calls; release
     * unhooks them and drops them.
     */
    private var zegoCallBack: ZegoCallBack? = null
    private var zegoMediaPlayerCallBack: ZegoMediaPlayerCallBack? = null
    private var agoraCallBack: AgoraCallBack? = null

    override fun setLocation(location: String?) {
        AbsThreadManager.post { publish?.setLocation(location) }
    }

    override fun setVideoPath(path: String?) {
        AbsThreadManager.post { publish?.setVideoPath(path) }
    }

    override fun applyFilter(filterType: Int): Int {
        AbsThreadManager.post { publish?.applyFilter(filterType) }
        // Returns 1 as soon as the task is queued, before the filter is applied, so the value
        // carries no result.
        return 1
    }

    override fun setPreview(firePreview: Boolean) {
        LogUtil.logPipeline("muteAllRemoteAudioStream: $firePreview")
        AbsThreadManager.post { publish?.setPreview(firePreview) }
    }

    override fun onVolumeChange(downAction: Int): Int {
        AbsThreadManager.post { publish?.onVolumeChange(downAction) }
        return 0
    }

    override fun setMicEnabled(micFire: Boolean) {
        LogUtil.logPipeline("muteLocalAudioStream: $micFire")
        AbsThreadManager.post { publish?.setMicEnabled(micFire) }
    }

    override fun switchCamera(isCameraFront: Boolean): Int {
        AbsThreadManager.post {
            publish?.switchCamera(isCameraFront)
        }
        return 1
    }

    override fun setTitle(title: String?) {
        AbsThreadManager.post { publish?.setTitle(title) }
    }

    override fun setBitrate(bitrate: Int) {
        AbsThreadManager.post { publish?.setBitrate(bitrate) }
    }

    override fun start() {
        AbsThreadManager.post { publish?.start() }
    }

    override fun stop() {
        AbsThreadManager.post { publish?.stop() }
    }

    override fun release() {
        LogUtil.logPipeline("release")
        // Runs after every command queued before it. Listeners are unhooked before the references
        // are dropped, so a late status callback no longer reaches onSurroundMusicStatus.
        AbsThreadManager.post {
            publish?.release()

            agoraCallBack?.setSurroundMusicListener(null)
            agoraCallBack = null

            zegoCallBack?.surroundMusicListener = null
            zegoCallBack = null
            zegoMediaPlayerCallBack?.surroundMusicListener = null
            zegoMediaPlayerCallBack = null

        }
    }

    /**
     * Read on the caller's thread rather than queued; gives 0.5 while no publisher exists.
     */
    override fun getPublishVolume(): Float {
        return publish?.getPublishVolume() ?: 0.5f
    }

    override fun setPublishVolume(publishVolume: Float) {
        AbsThreadManager.post { publish?.setPublishVolume(publishVolume) }
    }

    override fun getPublishState(): Int {
        // -1 means no publisher has been created yet.
        return publish?.getPublishState() ?: -1
    }

    override fun startPublish() {
        AbsThreadManager.post { publish?.startPublish() }
    }

    override fun pausePublish() {
        AbsThreadManager.post {
            // publish.start() runs directly on the worker, before pausePublish() below.
            publish?.start()
            publish?.pausePublish()
        }
    }

    override fun stopPublish() {
        // The publisher is created here. initPublish builds it on first use and then stops
        // publishing on it, so the first call both initializes and stops.
        AbsThreadManager.post { initPublish() }
    }

    override fun getPlayVolume(): Float {
        return publish?.getPlayVolume() ?: 0.5f
    }

    override fun setPlayVolume(playVolume: Float) {
        AbsThreadManager.post { publish?.setPlayVolume(playVolume) }
    }

    override fun playFile(filePath: String?) {
        AbsThreadManager.post { publish?.playFile(filePath) }
    }

    override fun getPosition(): Long {
        return publish?.getPosition() ?: 0L
    }

    override fun seek(position: Long) {
        AbsThreadManager.post { publish?.seek(position) }
    }

    override fun resume() {
        AbsThreadManager.post{publish?.resume()}
    }

    /**
     * Called from the Agora or Zego callbacks on their own threads. The status is sent through the
     * worker so it stays in order with the other commands.
     */
    fun onSurroundMusicStatus(status: Int) {
        Tracker.getTracker(TrackType.LINK_CORE).tag("HoneyLinkPipeline").log(
            LogLevel.DEBUG,
            "completedSurroundMusic, status = $status"
        )
        AbsThreadManager.post { publish?.notifyStatus(status) }
    }

    /**
     * Must run on the worker thread, as stopPublish arranges, because it reads and writes publish
     * and the callback fields without locking.
     */
    fun initPublish() {
        // The config is rebuilt from HoneyLinkConfig on every call, but it is only passed on when
        // a publisher is created below.
        val config = MediaCfgParams()
        config.roomId = HoneyLinkConfig.getInstance().serverUrl
        config.userId = HoneyLinkConfig.getInstance().userId
        config.width = HoneyLinkConfig.getInstance().port
        config.height = HoneyLinkConfig.getInstance().videoProfile
        config.codec = HoneyLinkConfig.getInstance().deviceId
        config.extra = HoneyLinkConfig.getInstance().cachePath
        config.streamId = HoneyLinkConfig.getInstance().appName
        config.publishUrl = HoneyLinkConfig.getInstance().channelId

        // Example: pushType 2 builds a ZegoPublish with both Zego callbacks. pushType 3 only logs
        // a warning and leaves publish null, so later commands do nothing.
        if (publish == null) {
            when(HoneyLinkConfig.getInstance().pushType) {
                1 -> {
                    if (agoraCallBack == null) {
                        agoraCallBack = AgoraCallBack(callbackFilter)
                    }
                    // The listener is set again at each creation so status reports reach this
                    // pipeline's onSurroundMusicStatus.
                    agoraCallBack?.setSurroundMusicListener { status ->
                        onSurroundMusicStatus(status)
                    }
                    publish = AgoraPublish(context, agoraCallBack, config)
                }
                2 -> {
                    if (zegoCallBack == null) {
                        zegoCallBack = ZegoCallBack(callbackFilter)
                    }
                    if (zegoMediaPlayerCallBack == null) {
                        zegoMediaPlayerCallBack = ZegoMediaPlayerCallBack()
                    }
                    // The engine callback and the media player callback both report surround music
                    // status to the same handler.
                    zegoCallBack?.surroundMusicListener = ISurroundMusicStatusListener { status ->
                        onSurroundMusicStatus(status)
                    }
                    zegoMediaPlayerCallBack?.surroundMusicListener = ISurroundMusicStatusListener { status ->
                        onSurroundMusicStatus(status)
                    }
                    publish = ZegoPublish(
                        HoneyLinkConfig.getInstance().application,
                        zegoCallBack,
                        zegoMediaPlayerCallBack,
                        config
                    )
                }
                else -> Tracker.getTracker(TrackType.LINK_CORE).tag("HoneyLinkPipeline").log(LogLevel.WARN, "provider is not exist")
            }
        }

        // Runs for a newly created publisher and for an existing one alike: the init is reported
        // as a success and publishing is stopped.
        publish?.let {
            val source = LiveTracker.describeSource(
                HoneyLinkConfig.getInstance().pushType,
                HoneyLinkConfig.getInstance().videoProfile
            )
            LiveTracker.reportVoiceRoom(
                TrackAction.SUCCESS,
                source,
                "init_publish",
                false
            )
            it.stopPublish()
        }
    }

    override fun setStatusListener(listener: ISurroundMusicStatusListener?) {
        AbsThreadManager.post {
            publish?.setStatusListener(listener)
        }
    }

    companion object
}
