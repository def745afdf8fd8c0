/*
 * Maps the AbsPublish contract onto one RtcEngine. initEngine builds the engine lazily from
 * HoneyLinkConfig, once at construction and again at the start of stopPublish. Every other call
 * goes through engine?., so without an engine it does nothing or returns a fallback of -1 or 0.
 * The AgoraCallBack passed in receives the engine's events and is also given the local mute state
 * and a synthetic offline event. start, stop, resume, seek, playFile and getPosition call the
 * engine's audio-mixing methods. After release destroys the engine, stopPublish can build and join
 * a new one.
 */
package com.lanritia.linkcore.media.agora

import android.content.Context
import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.MediaCfgParams
import com.lanritia.linkcore.media.publish.AbsPublish
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import java.io.File
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class AgoraPublish(val context: Context?, val callBack: AgoraCallBack?, config: MediaCfgParams?) : AbsPublish(config) {

    /**
     * Null until initEngine succeeds and again after release; initEngine creates an engine only
     * while this is null.
     */
    var engine: RtcEngine? = null

    init {
        initEngine("init")
    }

    override fun getPublishState(): Int {
        return 1
    }

    override fun setVideoPath(videoPath: String?) {

    }

    override fun setTitle(title: String?) {

    }

    override fun start() {
        engine?.pauseAudioMixing()
    }

    override fun stop() {
        engine?.stopAudioMixing()
    }

    /**
     * The argument goes to renewToken as the new token. A null argument is ignored, and the logged
     * result is null when there is no engine.
     */
    override fun setLocation(location: String?) {
        if (location != null) {
            val result = engine?.renewToken(location)
            Tracker.getTracker(TrackType.LINK_CORE)
                .setName("AgoraPublish")
                .log(LogLevel.INFO, "action_callback ==== updateChannelKey state = $result")
        }
    }

    override fun switchCamera(enable: Boolean): Int {
        // enable is forwarded to setEnableSpeakerphone, and -1 is returned when there is no engine.
        return engine?.setEnableSpeakerphone(enable) ?: -1
    }

    /**
     * Mutes the local stream, then reports config.userId as offline with reason 201 through the
     * callback, which posts onStateChanged. A non-numeric userId is caught after the mute has
     * already happened.
     */
    override fun pausePublish() {
        engine?.muteLocalAudioStream(true)
        try {
            callBack?.onUserOffline(config.userId.toInt(), 201)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * When enable is true, every remote audio stream is muted.
     */
    override fun setPreview(enable: Boolean) {
        engine?.muteAllRemoteAudioStreams(enable)
    }

    override fun setPublishVolume(volume: Float) {
        super.setPublishVolume(volume)
        // Scales by 100 and truncates toward zero, so 0.5 gives 50 and 0.257 gives 25.
        engine?.adjustRecordingSignalVolume((volume * 100).toInt())
    }

    override fun release() {
        try {
            engine?.leaveChannel()
            engine?.registerMediaMetadataObserver(null, 0)
            // destroy is static. engine is reset afterwards, so a later initEngine creates a
            // new one.
            RtcEngine.destroy()
            engine = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun playFile(file: String?) {
        engine?.startAudioMixing(file, false, 1, 1)
        super.playFile(file)
    }

    override fun setBitrate(bitrate: Int) {
        // Only the sign of the argument matters: negative values return early, and the scenario is
        // chosen from the configured values.
        if (bitrate < 0) return
        val audioProfile = HoneyLinkConfig.getInstance().audioProfile
        // Scenario 3 when the configured bitrate is positive and audioProfile is not 3, otherwise
        // 5; stopPublish repeats the same choice.
        if (HoneyLinkConfig.getInstance().bitrate > 0 && audioProfile != 3) {
            engine?.setAudioScenario(3)
        } else {
            engine?.setAudioScenario(5)
        }
    }

    override fun startPublish() {
        engine?.muteLocalAudioStream(false)
    }

    override fun stopPublish() {
        // Rebuilds the engine if release cleared it, then configures it and joins the channel in
        // one pass.
        initEngine("startRecording")
        engine?.run {
            val audioProfile = HoneyLinkConfig.getInstance().audioProfile
            if (HoneyLinkConfig.getInstance().bitrate > 0 && audioProfile != 3) {
                setAudioScenario(3)
            } else {
                setAudioScenario(5)
            }

            setAudioProfile(2)
            val options = ChannelMediaOptions()
            options.channelProfile = 1
            options.clientRoleType = HoneyLinkConfig.getInstance().role

            // Volume reports come every 200 ms with smoothing 3 and voice detection on, and they
            // feed AgoraCallBack.onAudioVolumeIndication.
            enableAudioVolumeIndication(200, 3, true)
            val token = HoneyLinkConfig.getInstance().token
            val channelId = HoneyLinkConfig.getInstance().channelId
            val encryptId = HoneyLinkConfig.getInstance().nickname
            // The nickname is joined as the numeric uid, the same value AgoraCallBack compares in
            // onJoinChannelSuccess. A non-numeric nickname throws here, and nothing in this method
            // catches it.
            joinChannel(token, channelId, encryptId.toInt(), options)
            muteLocalAudioStream(false)
        }
    }

    override fun setMicEnabled(micEnabled: Boolean) {
        // The callback's localMuted receives micEnabled unchanged. true also sets the recording
        // volume to 0; false restores 100 and unmutes the local stream.
        callBack?.setLocalMuted(micEnabled)
        if (micEnabled) {
            setPublishVolume(0.toFloat())
        } else {
            setPublishVolume(1.toFloat())
            engine?.muteLocalAudioStream(false)
        }
    }

    override fun setPlayVolume(volume: Float) {
        super.setPlayVolume(volume)
        engine?.adjustAudioMixingVolume((volume * 100).toInt())
    }

    override fun resume() {
        engine?.resumeAudioMixing()
    }

    override fun getPosition(): Long {
        return engine?.audioMixingCurrentPosition?.toLong() ?: 0L
    }

    override fun onVolumeChange(volume: Int): Int {
        // Integer division: a udpPort of 100 gives a factor of 4, so a volume of 50 becomes 200. A
        // udpPort above 400 gives a factor of 0, and a udpPort of 0 throws ArithmeticException.
        val adjustedVolume = volume * (400 / HoneyLinkConfig.getInstance().udpPort)
        return engine?.adjustPlaybackSignalVolume(adjustedVolume) ?: -1
    }

    override fun applyFilter(role: Int): Int {
        // Role 1 unmutes the local stream and any other role mutes it, before the role is applied.
        val flag: Boolean = if (1 == role) {
            false
        } else {
            true
        }
        engine?.muteLocalAudioStream(flag)
        return engine?.setClientRole(role) ?: -1
    }

    override fun seek(position: Long) {
        engine?.setAudioMixingPosition(position.toInt())
    }

    /**
     * The app id comes from channelName, and the log file goes under the directory given by
     * appKey. A failure to create the engine is logged with the from label and leaves engine null,
     * so later calls do nothing.
     */
    fun initEngine(from: String) {
        try {
            if (engine == null) {
                val app_id = HoneyLinkConfig.getInstance().channelName
                //声网log路径
                val logPath = HoneyLinkConfig.getInstance().appKey
                val tracker = Tracker.getTracker(TrackType.LINK_CORE)
                    .setName("AgoraPublish")
                tracker.log(LogLevel.INFO, "from: $from, providerId: $app_id, agora log path: $logPath")


                val logConfig = RtcEngineConfig.LogConfig()
                logConfig.apply {
                    filePath =
                        logPath + File.separatorChar + "agorasdk.log" //设置声网日志文件的本地存储路径
                    fileSizeInKB = 5 * 1024 //设置单个日志文件的大小，单位为KB
                }


                val rtcEngineConfig = RtcEngineConfig()
                rtcEngineConfig.let {
                    it.mContext = context
                    it.mAppId = app_id
                    it.mEventHandler = callBack
                    it.mLogConfig = logConfig
                }
                engine = RtcEngine.create(rtcEngineConfig)
            }
        } catch (e: Exception) {
            Tracker.getTracker(TrackType.LINK_CORE)
                .setName("AgoraPublish")
                .logError(e, "from: $from")
        }

    }

    companion object
}
