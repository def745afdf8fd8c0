/*
 * Receives RTC engine events and turns them into calls on a HoneyMediaCallbackFilter, logging most
 * of them to the LINK_CORE tracker. Volume reports become AudioVolumeWeight arrays keyed by uid,
 * and the local user gets the uid parsed from the HoneyLinkConfig nickname. localMuted is set from
 * outside and forces the local volume to zero. Join, user-join, user-offline and error events are
 * posted to the main thread; volume, quality and stream-message events are forwarded on the
 * calling thread. Audio-mixing and local-audio states are mapped to integer statuses for the
 * optional surround-music listener.
 */
package com.lanritia.linkcore.media.agora

import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.AudioVolumeWeight
import com.lanritia.linkcore.media.callback.HoneyMediaCallbackFilter
import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusicStatusListener
import com.welvavik.core.thread.MainThreadExecutor
import io.agora.rtc2.IRtcEngineEventHandler
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class AgoraCallBack(@JvmField val mFilter: HoneyMediaCallbackFilter) : IRtcEngineEventHandler() {

    @JvmField
    var surroundMusicListener: ISurroundMusicStatusListener? = null

    /**
     * Holds the speakers array of a report whose first entry is not local, between the two passes
     * of onAudioVolumeIndication. It is cleared at the end of the second pass but stays set after
     * the early return. A later report whose first entry is local then appends these earlier
     * entries after the local one.
     */
    @JvmField
    var pendingVolumeInfos: Array<AudioVolumeInfo?>? = null

    /**
     * When true, the local volume in reports is forced to 0; AgoraPublish.setMicEnabled passes its
     * argument here.
     */
    @JvmField
    var localMuted = false

    fun setSurroundMusicListener(surroundMusicListener: ISurroundMusicStatusListener?) {
        this.surroundMusicListener = surroundMusicListener
    }

    fun setLocalMuted(mute: Boolean) {
        this.localMuted = mute
    }

    override fun onLeaveChannel(stats: RtcStats) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onLeaveChannel RtcStats=" + stats.totalDuration)
    }

    /**
     * Raw volumes are divided by 255, so 128 becomes about 0.502. If the first entry is local (uid
     * 0 or the nickname as an Int), one weight with the local uid, volume and vad goes to both
     * audioVolumeChange and localAudioVolumeChange. Otherwise every entry goes to
     * audioVolumeChange. Unless the method returns early, a second audioVolumeChange then sends
     * the local weight followed by any pending entries. A non-numeric nickname makes toInt throw
     * NumberFormatException before speakers is checked, and a null or empty speakers array does
     * nothing further.
     */
    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo?>?, totalVolume: Int) {
        val primaryIdStr = HoneyLinkConfig.getInstance().nickname
        val primaryIdInt = primaryIdStr.toInt()

        if (null != speakers && speakers.isNotEmpty()) {
            if ((null != speakers[0] && speakers[0]?.uid == 0) || (null != speakers[0] && speakers[0]?.uid == primaryIdInt)) {
                val audioVolumeWeight = AudioVolumeWeight()
                audioVolumeWeight.uid = primaryIdInt
                audioVolumeWeight.volume = if(!localMuted) (speakers[0]?.volume ?: 0) * 1.0f / 255f else 0.0f
                audioVolumeWeight.vad = speakers[0]?.vad ?: 0
                val audioVolumeWeights = arrayOf(audioVolumeWeight)
                mFilter.audioVolumeChange(audioVolumeWeights)
                mFilter.localAudioVolumeChange(audioVolumeWeights, totalVolume)
            } else {
                // Saved so that the second pass below can append these entries after the local
                // weight.
                pendingVolumeInfos = speakers
                // The placeholder elements are replaced in the loop, and vad is not set for these
                // entries.
                val audioVolumeWeights = Array(speakers.size) { AudioVolumeWeight() }
                for (index in speakers.indices) {
                    val audioVolumeWeight = AudioVolumeWeight()
                    val speakerGuard = pendingVolumeInfos?.get(index)
                    audioVolumeWeight.uid = speakerGuard?.uid ?: 0
                    audioVolumeWeight.volume = (speakerGuard?.volume ?: 0) * 1.0f / 255f
                    audioVolumeWeights[index] = audioVolumeWeight
                }

                mFilter.audioVolumeChange(audioVolumeWeights)

                // Stops here, with pendingVolumeInfos still set, when the mic is not muted and the
                // configured role is 1. With any other role, or with localMuted true, the merged
                // report is sent as well.
                if (!localMuted && HoneyLinkConfig.getInstance().role == 1) {
                    return
                }
            }

            // With 3 pending entries the array has 4 slots: the local weight at 0 and the pending
            // entries at 1 to 3. Index 0 always takes the volume of speakers[0], which in the
            // non-local branch is the first listed speaker.
            val pendingSize = if (pendingVolumeInfos != null) pendingVolumeInfos?.size ?: 0 else 0
            val audioVolumeWeights = Array(1 + pendingSize) { AudioVolumeWeight() }

            val audioVolumeWeight = AudioVolumeWeight()
            audioVolumeWeight.uid = primaryIdInt
            audioVolumeWeight.volume = if(!localMuted) (speakers[0]?.volume ?: 0) * 1.0f / 255f else 0.0f
            audioVolumeWeights[0] = audioVolumeWeight

            for (index in 0 until pendingSize) {
                val audioVolumeWeightPending = AudioVolumeWeight()
                val speakerGuard = pendingVolumeInfos?.get(index)
                audioVolumeWeightPending.uid = speakerGuard?.uid ?: 0
                audioVolumeWeightPending.volume = (speakerGuard?.volume ?: 0) * 1.0f / 255f
                audioVolumeWeights[index + 1] = audioVolumeWeightPending
            }

            mFilter.audioVolumeChange(audioVolumeWeights)

            // Cleared so that the next report starts with no leftover entries.
            pendingVolumeInfos = null
        }
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.ERROR, "action_callback ==== onStreamMessageError uid=$uid error=$error")
        mFilter.onStreamMessageError(uid, streamId, error, missed, cached)
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        mFilter.onAudioQuality(uid, quality, delay, lost)
    }

    override fun onError(err: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.ERROR, "action_callback ==== onError: code = $err")
        // Every error except 109 reaches onRtcError on the main thread; 109 is only logged.
        MainThreadExecutor.post {
            when (err) {
                109 -> {
                }
                else -> mFilter.onRtcError(err)
            }
        }
    }

    override fun onJoinChannelSuccess(channelName: String?, uid: Int, elapsed: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onJoinChannelSuccess channel=$channelName uid=$uid elapsed$elapsed")

        MainThreadExecutor.post {
            // Only a join whose uid string equals the configured nickname notifies the filter, and
            // the role is read when the posted block runs.
            if (uid.toString() == HoneyLinkConfig.getInstance().nickname) {
                mFilter.joinSuccess(HoneyLinkConfig.getInstance().role)
            }
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onUserJoined uid=$uid elapsed$elapsed")
        MainThreadExecutor.post { mFilter.channelAdd(uid.toLong(), null) }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onUserMuteAudio")
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onUserMuteVideo")
    }
    /**
     * 用户离开房间
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onUserOffline uid=$uid reason$reason")
        // reason is passed through as the state. AgoraPublish.pausePublish also calls this
        // directly, with config.userId and reason 201.
        MainThreadExecutor.post { mFilter.onStateChanged(uid.toLong(), reason) }
    }

    /**
     * 媒体事件回调
     */
    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onAudioMixingStateChanged state=$state reason=$reason")
        // State 713 gives status 2 under reasons 0, 721 and 723. State 714 with reason 0 gives -1,
        // and state 711 with reason 724 gives 3. All other pairs are ignored.
        when (reason) {
            0 -> {
                if (state == 713) {
                    surroundMusicListener?.onStatusChanged(2)
                } else if (state == 714) {
                    surroundMusicListener?.onStatusChanged(-1)
                }
            }
            721 -> {
                if (state == 713) {
                    surroundMusicListener?.onStatusChanged(2)
                }
            }
            723 -> {
                if (state == 713) {
                    surroundMusicListener?.onStatusChanged(2)
                }
            }
            724 -> if (state == 711) {
                surroundMusicListener?.onStatusChanged(3)
            }
            else -> {
            }
        }
    }

    override fun onNetworkTypeChanged(type: Int) {
        super.onNetworkTypeChanged(type)
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onNetworkTypeChanged: type = $type")
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onNetworkQuality: uid = $uid, txQuality = $txQuality, rxQuality = $rxQuality")
        mFilter.onNetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onConnectionStateChanged： state = $state, reason: $reason")
        // Only reason 9 is forwarded, as the message string onConnectionStateChanged.
        if (reason == 9) mFilter.onMessage("onConnectionStateChanged")
    }

    override fun onConnectionLost() {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onConnectionLost")
    }

    override fun onPermissionError(permissionType: Int) {
        super.onPermissionError(permissionType)
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.WARN, "action_callback ==== onPermissionError: permission = $permissionType")
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onLocalAudioStateChanged: state = $state reason = $error")
        // Local audio state 3 reports -1 to the listener, the same status as mixing state 714 with
        // reason 0.
        if (3 == state && null != surroundMusicListener) {
            surroundMusicListener?.onStatusChanged(-1)
        }
    }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.DEBUG, "action_callback ==== onStreamMessage uid$uid")
        mFilter.onStreamMessage(uid, streamId, data)
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        Tracker.getTracker(TrackType.LINK_CORE)
            .setName("LINK_CORE")
            .log(LogLevel.INFO, "action_callback ==== onTokenPrivilegeWillExpire")
        // Forwarded only as a message; AgoraPublish.setLocation is the method that passes a string
        // to renewToken.
        mFilter.onMessage("onTokenPrivilegeWillExpire")
    }
}
