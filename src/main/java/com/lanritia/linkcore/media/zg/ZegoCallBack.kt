/*
 * Receives Zego Express engine events and forwards them to the HoneyMediaCallbackFilter given at
 * construction, logging most of them through the LINK_CORE tracker first. Fatal errors, a player
 * reaching PLAYING, a publisher reaching PUBLISHING, and room user joins or leaves are wrapped in
 * MainThreadExecutor.execute before they reach the filter. Network quality, sound levels, stream
 * changes and token expiry call the filter straight from the callback. Sound-level events become
 * AudioVolumeWeight arrays, and the shared `muted` flag zeroes only the local weight. A failed
 * room reconnect or a kick-out also reports status -1 to the optional surroundMusicListener.
 */
package com.lanritia.linkcore.media.zg

import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.AudioVolumeWeight
import com.lanritia.linkcore.media.callback.HoneyMediaCallbackFilter
import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusicStatusListener
import com.welvavik.core.thread.MainThreadExecutor

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoNetworkMode
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

import org.json.JSONObject

/**
 * The filter is private but is still read by the companion helpers, through the instance they are
 * given. `muted` and `surroundMusicListener` are plain mutable fields that the owner sets. Neither
 * field is changed anywhere in this class.
 */
class ZegoCallBack(private val mFilter: HoneyMediaCallbackFilter) : IZegoEventHandler() {

    // 音量静音监控
    var muted = false

    // 音乐状态回调接口, 监听音乐播放状态
    var surroundMusicListener: ISurroundMusicStatusListener? = null

    /**
     * 引擎回调 引擎自定义的错误
     *
     * @param errorCode
     */
    override fun onFatalError(errorCode: Int) {
        super.onFatalError(errorCode)
        // Each callback fetches the LINK_CORE tracker again and names it again before logging, so
        // this class keeps no tracker state between events.
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.ERROR,
            "zego_action_callback ==== onFatalError: errorCode = $errorCode"
        )
        // Only the log line runs inside this callback; the filter is called later, from the task
        // handed to MainThreadExecutor.
        MainThreadExecutor.execute {
            // Code 1002033 is the only code turned into the text message "onFatalError". Every
            // other code is passed to onRtcError as the raw number.
            if (errorCode == 1002033) {
                mFilter.onMessage("onFatalError")
            } else {
                mFilter.onRtcError(errorCode)
            }
        }
    }

    /**
     * 引擎回调 网络模式发生改变
     *
     * @param mode 网络模式
     */
    override fun onNetworkModeChanged(mode: ZegoNetworkMode?) {
        super.onNetworkModeChanged(mode)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        // A null mode logs as "null" through the safe call, and the event goes no further than the
        // log.
        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onNetworkModeChanged: mode = " + mode?.value()
        )
    }

    /**
     * 引擎回调  网络网络质量
     *
     * @param userID             用户id
     * @param upstreamQuality    上行网络
     * @param downstreamQuality  下行网络
     */
    override fun onNetworkQuality(
        userID: String?,
        upstreamQuality: ZegoStreamQualityLevel?,
        downstreamQuality: ZegoStreamQualityLevel?
    ) {
        super.onNetworkQuality(userID, upstreamQuality, downstreamQuality)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onNetworkQuality: userID = " + userID + ", upstreamQuality = " + upstreamQuality + ", downstreamQuality = " + downstreamQuality
        )
        // The uid stays 0 when userID is null or empty. Otherwise toInt must succeed: "1024" gives
        // 1024, and a non-numeric id throws before the filter is reached.
        var uid = 0
        if (!userID.isNullOrEmpty()) {
            uid = userID.toInt()
        }
        // 获取网络质量
        val upliveQuality: Int = upstreamQuality?.value() ?: ZegoStreamQualityLevel.UNKNOWN.value()
        val downliveQuality =
            downstreamQuality?.value() ?: ZegoStreamQualityLevel.UNKNOWN.value()
        // This call runs on the SDK callback's own thread and does not go through
        // MainThreadExecutor.
        mFilter.onNetworkQuality(
            uid, upliveQuality, downliveQuality
        )
    }

    /**
     * 引擎回调 网络网速测试回调
     *
     * @param errorCode 错误码
     * @param type      测速类型
     */
    override fun onNetworkSpeedTestError(errorCode: Int, type: ZegoNetworkSpeedTestType?) {
        // Speed-test errors are only logged and never reach the filter.
        super.onNetworkSpeedTestError(errorCode, type)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onNetworkSpeedTestError: errorCode = $errorCode"
        )
    }

    /**
     * 引擎回调 网速结果质量
     *
     * @param quality 网速质量结果
     * @param type    结果类型
     */
    override fun onNetworkSpeedTestQualityUpdate(
        quality: ZegoNetworkSpeedTestQuality?,
        type: ZegoNetworkSpeedTestType?
    ) {
        // Only the type is logged here; the quality figures themselves are neither logged nor
        // forwarded.
        super.onNetworkSpeedTestQualityUpdate(quality, type)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onNetworkSpeedTestQualityUpdate: type = $type"
        )
    }

    /**
     * This only delegates to the base handler, so player quality is dropped.
     */
    override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
        super.onPlayerQualityUpdate(streamID, quality)
    }

    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onPlayerStateUpdate: streamID = " + streamID + ", state = " + state + ", errorCode = " + errorCode + ", extendedData = " + extendedData?.toString()
        )
        // Only PLAYING reaches the filter. Other states, and any errorCode, appear only in the
        // log.
        when (state) {
            ZegoPlayerState.PLAYING -> MainThreadExecutor.execute {
                // Inside this lambda, `this` is still this ZegoCallBack, which the companion
                // helper needs in order to reach mFilter.
                notifyPlaying(this)
            }
            else -> {}
        }
    }

    /**
     * This only delegates to the base handler, so publisher quality is dropped.
     */
    override fun onPublisherQualityUpdate(streamID: String?, quality: ZegoPublishStreamQuality?) {
        super.onPublisherQualityUpdate(streamID, quality)
    }

    override fun onPublisherStateUpdate(
        streamID: String?,
        state: ZegoPublisherState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")

        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onPublisherStateUpdate: streamID= " + streamID + ", state= " + state + ", errorCode = " + errorCode + ", extendedData = " + extendedData?.toString()
        )
        // PUBLISHING is the only state forwarded, through notifyPublishing on the executor.
        // Failures and other states are only logged.
        when (state) {
            ZegoPublisherState.PUBLISHING -> {
                MainThreadExecutor.execute {
                    notifyPublishing(this)
                }
            }
            else -> {}
        }
    }

    /**
     * 引擎回调 远端音量回调
     *
     * @param soundLevelInfos
     */
    override fun onRemoteSoundLevelInfoUpdate(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>?) {
        super.onRemoteSoundLevelInfoUpdate(soundLevelInfos)
        // A new list is built on every callback. A null or empty map still results in an empty
        // array being passed to the filter.
        val audioVolumeWeights = ArrayList<AudioVolumeWeight>()
        // 远端音量回调
        soundLevelInfos?.forEach { (k, v) ->
            val volumeWeight = AudioVolumeWeight()
            // Each map key is parsed as the uid. One non-numeric key makes toInt throw, and then
            // the filter gets nothing for the whole batch.
            volumeWeight.uid = k.toInt()
            // The level is divided by 50, so a soundLevel of 75 gives 1.5 and 100 gives 2.
            volumeWeight.volume = v.soundLevel / 50
            volumeWeight.vad = v.vad
            audioVolumeWeights.add(volumeWeight)
        }
        // The filter is called directly here, not through the executor.
        mFilter.audioVolumeChange(audioVolumeWeights.toTypedArray())
    }

    /**
     * 引擎回调 本地音量回调
     *
     * @param soundLevelInfo
     */
    override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo?) {
        super.onCapturedSoundLevelInfoUpdate(soundLevelInfo)
        // 本地音量回调
        if (soundLevelInfo != null) {
            val volumeWeight = AudioVolumeWeight()
            // The uid comes from the config nickname. A null nickname gives 0, and a non-numeric
            // one makes toInt throw.
            volumeWeight.uid = HoneyLinkConfig.getInstance().nickname?.toInt() ?: 0
            // Setting `muted` zeroes only the weight's volume. For example, a level of 60 while
            // muted gives a weight volume of 0F, yet localAudioVolumeChange still receives 60 and
            // the vad value passes through unchanged.
            volumeWeight.volume = if (muted) 0F else soundLevelInfo.soundLevel / 50
            volumeWeight.vad = soundLevelInfo.vad
            val volumeWeights = arrayOf(volumeWeight)
            // 处理本地音量回调
            mFilter.audioVolumeChange(volumeWeights)
            // The same one-element array goes to both filter methods. The raw level is truncated,
            // so 59.8 becomes 59.
            mFilter.localAudioVolumeChange(volumeWeights, soundLevelInfo.soundLevel.toInt())
        }
    }

    /**
     * 引擎回调 混音
     *
     * @param soundLevels
     */
    override fun onAutoMixerSoundLevelUpdate(soundLevels: HashMap<String?, Float?>?) {
        // Auto-mixer levels are accepted but ignored.
        super.onAutoMixerSoundLevelUpdate(soundLevels)

    }

    // ***************************************** 房间相关 *****************************************

    /**
     * 引擎回调 房间状态改变
     *
     * @param roomID        房间id
     * @param reason        原因
     * @param errorCode     错误码
     * @param extendedData  房间扩展数据
     */
    override fun onRoomStateChanged(roomID: String?, reason: ZegoRoomStateChangedReason?, errorCode: Int, extendedData: org.json.JSONObject?) {
        super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onRoomStateChanged: roomID = $roomID, reason = $reason, errorCode = $errorCode, extendedData = ${extendedData?.toString()}"
        )
        // Only RECONNECT_FAILED and KICK_OUT notify the music listener, both with -1. When no
        // listener is set, nothing is sent. Every other reason is only logged.
        when(reason) {
            ZegoRoomStateChangedReason.RECONNECT_FAILED -> surroundMusicListener?.onStatusChanged(-1)
            ZegoRoomStateChangedReason.KICK_OUT -> surroundMusicListener?.onStatusChanged(-1)
            else -> {}
        }
    }

    /**
     * 引擎回调 房间用户加入/退出
     *
     * @param roomID    房间id
     * @param updateType 增量/减量
     * @param userList 用户列表
     */
    override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) {
        super.onRoomUserUpdate(roomID, updateType, userList)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onRoomUserUpdate: roomID= $roomID, updateType= $updateType, userList = ${userList?.toString()}"
        )
        // The list is handed over as received, so the dispatch, which runs later inside the
        // executor task, reads the same instance.
        MainThreadExecutor.execute {
            dispatchRoomUserUpdate(updateType, userList, this)
        }
    }

    /**
     * 引擎回调 房间用户在线数回调
     *
     * @param roomID
     * @param count
     */
    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        super.onRoomOnlineUserCountUpdate(roomID, count)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onRoomOnlineUserCountUpdate: roomID= $roomID, count= $count"
        )
    }

    /**
     * 引擎回调 音视频流增加/删除
     *
     * @param roomID 房间id
     * @param updateType 增量/减量
     * @param streamList 流ID
     * @param extendedData  流扩展属性
     */
    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: java.util.ArrayList<ZegoStream>?,
        extendedData: org.json.JSONObject?
    ) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onRoomStreamUpdate: roomID= $roomID, updateType= $updateType, streamList = ${streamList?.toString()}, extendedData = ${extendedData?.toString()}"
        )
        // ADD calls onMediaStatus and DELETE calls onMediaError once for each stream ID. A null
        // list, or any other update type, forwards nothing.
        when (updateType) {
            ZegoUpdateType.ADD -> {
                streamList?.forEach {
                    mFilter.onMediaStatus(it.streamID)
                }
            }
            ZegoUpdateType.DELETE -> {
                streamList?.forEach {
                    mFilter.onMediaError(it.streamID)
                }
            }
            else -> {}
        }
    }

    /**
     * 引擎回调 Token 过期时间回调
     *
     * @param roomID        房间id
     * @param remainTimeInSecond 剩余时间
     */
    override fun onRoomTokenWillExpire(roomID: String?, remainTimeInSecond: Int) {
        super.onRoomTokenWillExpire(roomID, remainTimeInSecond)
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.name("LINK_CORE")
        tracker.log(
            LogLevel.INFO,
            "zego_action_callback ==== onRoomTokenWillExpire: roomID= $roomID, remainTimeInSecond= $remainTimeInSecond"
        )
        // The filter gets only the message text. The room and the remaining seconds appear only in
        // the log line.
        mFilter.onMessage("onRoomTokenWillExpire")
    }

    /**
     * These helpers have no instance of their own, so they take the callback as `back`. They can
     * read its private mFilter because a companion shares the class's private access.
     */
    companion object {

        /**
         * 房间用户加入/退出
         */
        private fun dispatchRoomUserUpdate(
            updateType: ZegoUpdateType?,
            userList: ArrayList<ZegoUser>?,
            back: ZegoCallBack
        ) {
            // A null userID becomes 0L, while a non-numeric one makes toLong throw and stops the
            // loop at that user. ADD passes null as channelAdd's second argument, and DELETE
            // passes 0 to onStateChanged.
            when (updateType) {
                ZegoUpdateType.ADD -> {
                    userList?.forEach {
                        back.mFilter.channelAdd(it.userID?.toLong() ?: 0L, null)
                    }
                }
                ZegoUpdateType.DELETE -> {
                    userList?.forEach {
                        back.mFilter.onStateChanged(it.userID?.toLong() ?: 0L, 0)
                    }
                }
                else -> {}
            }
        }

        /**
         * 通知播放中
         */
        private fun notifyPlaying(back: ZegoCallBack) {
            // 远端拉流播放中
            back.mFilter.onConnectionState(HoneyLinkConfig.getInstance().role)
        }

        /**
         * 通知推流中
         */
        private fun notifyPublishing(back: ZegoCallBack) {
            // 本地推流中
            back.mFilter.joinSuccess(HoneyLinkConfig.getInstance().role)
        }
    }
}
