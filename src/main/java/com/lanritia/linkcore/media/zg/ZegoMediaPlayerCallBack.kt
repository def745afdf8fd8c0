/*
 * Relays Zego media player state changes to an optional surroundMusicListener as integer status
 * codes, logging each change at DEBUG first.
 */
package com.lanritia.linkcore.media.zg

import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusicStatusListener

import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoMediaPlayerState

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class ZegoMediaPlayerCallBack : IZegoMediaPlayerEventHandler() {

    // 音乐状态回调接口, 监听音乐播放状态
    var surroundMusicListener: ISurroundMusicStatusListener? = null

    override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer?, state: ZegoMediaPlayerState?, errorCode: Int) {
        super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode)
        Tracker.getTracker(TrackType.LINK_CORE).name("LINK_CORE").log(
            LogLevel.DEBUG,
            "zego_action_callback ==== onMediaPlayerStateUpdate: state = $state, errorCode = $errorCode"
        )
        // Any non-zero errorCode reports -1, whatever the state. When errorCode is 0, only
        // PLAY_ENDED (reported as 2) and PAUSING (reported as 3) reach the listener, and every
        // other state is dropped.
        if (errorCode == 0) {
            when(state) {
                // 播放结束
                ZegoMediaPlayerState.PLAY_ENDED -> surroundMusicListener?.onStatusChanged(2)
                ZegoMediaPlayerState.PAUSING -> surroundMusicListener?.onStatusChanged(3)
                else -> {}
            }
        } else {
            surroundMusicListener?.onStatusChanged(-1)
        }
    }
}
