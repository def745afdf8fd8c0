/*
 * Adapts the AbsPublish operations onto one ZegoExpressEngine and one ZegoMediaPlayer. The
 * constructor builds the engine with sound-level monitoring, plus a player whose audio is mixed
 * into the outgoing stream. stopPublish re-creates the engine if needed, sets mono AUX audio and a
 * device mode, then logs into the configured room with the microphone muted. startPublish and
 * pausePublish start and stop the stream named by the configured nickname. The two nullable fields
 * are the shared state: release destroys the engine and nulls engine but keeps mediaPlayer, and
 * most overrides do nothing while their target is null.
 */
package com.lanritia.linkcore.media.zg

import android.app.Application

import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.MediaCfgParams
import com.lanritia.linkcore.media.publish.AbsPublish

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import im.zego.zegoexpress.entity.ZegoUser

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class ZegoPublish(
    mApplication: Application,
    private val callBack: ZegoCallBack?,
    private val mediaPlayerCallBack: ZegoMediaPlayerCallBack?,
    params: MediaCfgParams?,
) : AbsPublish(params) {
    /**
     * Null until initEngine succeeds and again after release; initEngine uses this null check to
     * decide whether to build a new engine.
     */
    private var engine: ZegoExpressEngine? = null
    /**
     * Created from the engine in initEngine; release does not clear it.
     */
    private var mediaPlayer: ZegoMediaPlayer? = null
    private val application: Application = mApplication

    init {
        initEngine("init")
    }

    override fun getPublishState(): Int {
        return 2
    }

    /**
     * from only labels log lines, e.g. "init" from the constructor or "startRecording" from
     * stopPublish.
     */
    private fun initEngine(from: String) {
        try {
            // Repeated calls are no-ops; a new engine is built only after release has set engine
            // back to null.
            if (engine != null) {
                return
            }
            ZegoEngineProfile().apply {
                // channelName must parse as a Long; otherwise the exception is caught below and
                // engine stays null.
                appID = HoneyLinkConfig.getInstance().channelName.toLong()
                scenario = ZegoScenario.STANDARD_CHATROOM
                application = this@ZegoPublish.application
            }.also {
                Tracker.getTracker(TrackType.LINK_CORE).tag("ZegoPublish")
                    .log(LogLevel.INFO, "from: $from, providerId: ${it.appID}")
                // callBack becomes the engine's event handler, receiving sound levels every 200 ms
                // with voice activity detection on.
                engine = ZegoExpressEngine.createEngine(it, callBack)?.also {
                    //设置麦克风音量回调间隔
                    val config = ZegoSoundLevelConfig().apply {
                        millisecond = 200
                        enableVAD = true
                    }
                    it.startSoundLevelMonitor(config)

                }
                // enableAux(true) mixes the player's audio into the published stream.
                mediaPlayer = engine?.createMediaPlayer()?.also {
                    it.enableAux(true)
                    if (mediaPlayerCallBack != null)
                        it.setEventHandler(mediaPlayerCallBack)
                }
            }
        } catch (e: Exception) {
            // Failures are logged with the caller label and swallowed, so callers see a null
            // engine rather than an exception.
            Tracker.getTracker(TrackType.LINK_CORE).tag("ZegoPublish").error(e, "from: $from")
        }

    }

    override fun setVideoPath(path: String?) {
        // path is used as the stream ID of a remote stream to play.
        engine?.startPlayingStream(path)

    }

    override fun setTitle(path: String?) {
        engine?.stopPlayingStream(path)

    }

    override fun start() {
        // Pauses the shared media player; resume() continues it.
        mediaPlayer?.pause()

    }

    override fun stop() {
        mediaPlayer?.stop()

    }

    override fun seek(pos: Long) {}

    override fun setLocation(provider: String?) {
        // A null provider is ignored; otherwise it is the new token for the channelId room.
        provider?.run {
            engine?.renewToken(HoneyLinkConfig.getInstance().channelId, this)

        }
    }

    override fun switchCamera(front: Boolean): Int {
        // true routes audio to the speaker; the result is 1 either way.
        engine?.setAudioRouteToSpeaker(front)
        return 1

    }

    override fun pausePublish() {
        engine?.stopPublishingStream()

    }

    override fun applyFilter(filter: Int): Int {
        // Only filter 1 unmutes and starts publishing; any other value, e.g. 0 or 2, mutes the
        // microphone and stops the stream.
        val enable = 1 != filter
        engine?.muteMicrophone(enable)
        if (enable) {
            pausePublish()
        } else {
            startPublish()
        }
        return 1

    }

    override fun setPreview(enable: Boolean) {
        engine?.muteAllPlayAudioStreams(enable)

    }

    override fun setPublishVolume(volume: Float) {
        super.setPublishVolume(volume)
        // Scales 0..1 to a percentage: 0.5f gives 50, and setMicEnabled's 0f or 1f gives 0 or 100.
        engine?.setCaptureVolume((volume * 100).toInt())

    }

    override fun playFile(filePath: String?) {
        // Loading is asynchronous: playback starts only on error code 0, other codes are dropped,
        // and super.playFile runs before the load completes.
        mediaPlayer?.loadResource(filePath) { errorCode ->
            if (errorCode == 0) {
                mediaPlayer?.start()
                Tracker.getTracker(TrackType.LINK_CORE).tag("ZegoPublish")
                    .log(LogLevel.DEBUG, "Load resource successfully!")

            }
        }
        super.playFile(filePath)
    }

    override fun release() {
        try {
            // Stops publishing, leaves the room, then destroys the engine; an exception part-way
            // is printed and engine may stay set.
            engine?.stopPublishingStream()
            engine?.logoutRoom(HoneyLinkConfig.getInstance().channelId)
            ZegoExpressEngine.destroyEngine(null)
            engine = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun resume() {
        mediaPlayer?.resume()

    }

    override fun onVolumeChange(momentVolume: Int): Int {
        return 0
    }

    override fun setBitrate(newBitrate: Int) {
        // newBitrate is only checked for being negative; the mode comes from config, e.g. bitrate
        // 0 gives COMMUNICATION2 while bitrate 64000 with profile 1 gives GENERAL.
        if (newBitrate < 0) {
            return
        }
        val profile = HoneyLinkConfig.getInstance().audioProfile
        if (HoneyLinkConfig.getInstance().bitrate <= 0 || profile == 3) {
            engine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION2)
        } else {
            engine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
        }

    }

    override fun startPublish() {
        engine?.startPublishingStream(HoneyLinkConfig.getInstance().nickname)

    }

    override fun setPlayVolume(volume: Float) {
        super.setPlayVolume(volume)
        mediaPlayer?.setPublishVolume((volume * 100).toInt())

    }

    override fun stopPublish() {
        // Must run first so engine exists after a release; audio config and device mode are set
        // before loginRoom.
        initEngine("startRecording")
        engine?.run {
            ZegoAudioConfig().apply {
                channel = ZegoAudioChannel.MONO
                codecID = ZegoAudioCodecID.LOW3
            }.also {
                setAudioConfig(it, ZegoPublishChannel.AUX)
            }

            val profile = HoneyLinkConfig.getInstance().audioProfile
            if (HoneyLinkConfig.getInstance().bitrate <= 0 || profile == 3) {
                setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION2)
            } else {
                setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
            }

            val localUser = ZegoUser(HoneyLinkConfig.getInstance().nickname)
            // Room ID is channelId, user ID is nickname, and isUserStatusNotify asks for
            // join/leave events.
            loginRoom(HoneyLinkConfig.getInstance().channelId, localUser, ZegoRoomConfig().apply {
                isUserStatusNotify = true
                token = HoneyLinkConfig.getInstance().token
            })
            // Nothing is captured until applyFilter(1) or setMicEnabled(false) unmutes.
            muteMicrophone(true)
        }

    }

    override fun setMicEnabled(enable: Boolean) {
        // enable true means muted: the flag goes to callBack, capture volume to 0, and the
        // microphone is muted.
        callBack?.muted = enable
        setPublishVolume(if (enable) 0f else 1f)

        engine?.muteMicrophone(enable)

    }

    override fun getPosition(): Long {
        // 0 when no player exists.
        return mediaPlayer?.currentProgress ?: 0

    }

    companion object
}
