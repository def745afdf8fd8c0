/*
 * Sends a room status report every 30 timer ticks while its timer runs. Each report combines mic,
 * room-voice, vad, accumulated mic volume and type values that other code sets on this shared
 * object, plus whether local or online music is playing. initTimerReport resets the counters and
 * starts a timer created with 1000; each tick decrements a countdown, and at zero it sends the
 * request and resets. cancel stops the timer but keeps it for reuse, while release discards it so
 * the next initTimerReport creates a new one.
 */
package com.live.honey.live.manager

import com.elmelin.hiui.HJLOG
import com.live.honey.live.request.RoomStatusReportRequest
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.util.timer.InfiniteCountDownTimer

object RoomStatusReportManager {
    private const val TAG = "RoomStatusReportManager"
    private const val REPORT_TIME = 30
    /**
     * Ticks left before the next report; it counts down from 30 to 0.
     */
    private var repeatReportTime = REPORT_TIME

    var roomVoiceOpen = 0

    var micOpen = 0

    var vad = 0

    var totalMicVolume = 0.toLong()

    var type = 1

    // 本地音乐或在线音乐任一在播放时返回 1，否则返回 0
    private fun isMusicPlaying(): Int {
        val original = NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()
        val online = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()

        return if (original || online) {
            1
        } else {
            0
        }
    }

    /**
     * Only the countdown, vad and totalMicVolume are cleared, so each report covers its own
     * 30-tick window while micOpen, roomVoiceOpen and type carry over.
     */
    private fun resetData() {
        repeatReportTime = REPORT_TIME
        totalMicVolume = 0
        vad = 0
    }

    fun cancel() {
        HJLOG.instance.debug(TAG, "cancel")
        mCountDownTimer?.cancel()
    }

    private var mCountDownTimer: InfiniteCountDownTimer? = null

    fun initTimerReport() {
        resetData()
        // The timer is created once and reused across calls until release sets it back to null.
        if (mCountDownTimer == null) {
            mCountDownTimer = object : InfiniteCountDownTimer(1000) {
                override fun onTick(time: Long, interval: Long) {
                    --repeatReportTime
                    if (repeatReportTime == 0) {
                        RoomStatusReportRequest(
                            type,
                            isMusicPlaying(),
                            micOpen,
                            roomVoiceOpen,
                            vad,
                            totalMicVolume
                        ).execute(null)
                        resetData()
                    }


                }
            }
        }
        // The timer starts only when isCancelled is true, so calling this again while it runs does
        // not restart it.
        if (mCountDownTimer != null && mCountDownTimer!!.isCancelled) {
            mCountDownTimer!!.start()
        }
    }

    fun release() {
        HJLOG.instance.debug(TAG, "release")
        mCountDownTimer?.cancel()
        mCountDownTimer?.release()
        mCountDownTimer = null
    }


}
