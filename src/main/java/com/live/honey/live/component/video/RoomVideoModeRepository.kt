/*
 * A process-wide singleton that holds the current room drama playback state, set through its
 * setters, and reports that state to the server. getRoomDramaPlayInfo fetches play info and caches
 * the drama info before passing the data on. uploadRoomDramaPlayInfoRequest sends a report only
 * when the drama id, url and status are all present. startTimerReport runs a one-second timer that
 * re-sends the last status every REPORT_TIME ticks, and each upload restarts that countdown.
 * release cancels and drops the timer and the held lifecycle owner.
 */
package com.live.honey.live.component.video

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.drama.DramaInfoData
import com.live.honey.live.bean.RoomDramaPlayInfoData
import com.live.honey.live.request.RoomDramaPlayInfoRequest
import com.live.honey.live.request.UploadRoomDramaPlayInfoRequest
import com.live.honey.util.timer.InfiniteCountDownTimer
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import kotlin.math.abs

/**
 * 房间视频模式Repository
 */
object RoomVideoModeRepository {
    private const val TAG = "RoomVideoModeRepository"

    //深剧上报间隔
    private const val REPORT_TIME = 10

    var dramaInfoData: DramaInfoData? = null
        private set

    /**
     * Compared with a start time in isSyncSchedule and sent in every report; resetParams sets it
     * back to 0.
     */
    private var offsetTime = 0
    private var dramaId: String? = null
    private var episode = 0
    private var lock = false
    private var url: String? = null
    /**
     * A status of 0 blocks uploads, so after resetParams the timer sends nothing until an upload
     * is made with a non-zero status.
     */
    var playStatus = 0
        private set
    /**
     * The holdable from the last upload call, which timer ticks reuse; it is stored even when that
     * upload is skipped.
     */
    private var lifeHoldable: ILifeHoldable? = null
    /**
     * Ticks left until the next timed report.
     */
    private var repeatReportTime = REPORT_TIME
    private var countDownTimer: InfiniteCountDownTimer? = null
    /**
     * The tolerance used by isSyncSchedule.
     */
    private const val OFFSET_TIME = 5

    private fun resetTime() {
        repeatReportTime = REPORT_TIME
    }

    fun cancelTimerReport() {
        // Keeps the timer object, so a later startTimerReport can restart it.
        countDownTimer?.cancel()
    }

    fun resetParams() {
        offsetTime = 0
        playStatus = 0
    }

    fun getRoomDramaPlayInfo(
        lifeHoldable: ILifeHoldable,
        callback: RequestCallback<RoomDramaPlayInfoData>
    ) {
        RoomDramaPlayInfoRequest().holdBy(lifeHoldable).execute(object :
            RequestCallback<RoomDramaPlayInfoData>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onSuccess(code: Int, data: RoomDramaPlayInfoData?) {
                super.onSuccess(code, data)
                dramaInfoData = data?.drama?.info
                callback.onSuccess(code, data)
            }
        })

    }

    /**
     * 是否需要同步播放器进度
     */
    fun isSyncSchedule(startTime: Int): Boolean {
        // With offsetTime 30, a startTime of 37 differs by 7 and returns true, a startTime of 34
        // returns false, and a gap of exactly 5 also returns false.
        return abs(startTime - offsetTime) > OFFSET_TIME
    }

    fun release() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            // Nulled after cancel and release, so the next startTimerReport builds a fresh timer.
            countDownTimer?.release()
            countDownTimer = null
        }
        lifeHoldable = null
    }

    /**
     * 上报深剧视频状态
     * @param holdable ILifeHoldable?
     * @param status Int
     * @param extra Int?
     */
    fun uploadRoomDramaPlayInfoRequest(holdable: ILifeHoldable?, status: Int, extra: Int?) {
        lifeHoldable = holdable
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(dramaId) || TextUtils.isEmpty(url) || status == 0) {
            HJLOG.verbose(TAG, "mDramaId = $dramaId, mUrl = $url, playStatus = $status")
            return
        }
        playStatus = status
        // The playback speed is read from VideoPlayingManager at send time, and lock is sent as 1
        // or 0.
        UploadRoomDramaPlayInfoRequest(
            dramaId,
            episode,
            url,
            offsetTime,
            playStatus,
            VideoPlayingManager.playbackSpeed,
            if (lock) 1 else 0,
            extra
        ).holdBy(holdable).execute(object : RequestCallback<BaseApiBean?>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }
        })
        // Restarting the countdown here means a manual upload at tick 4 pushes the next timed
        // report a full 10 ticks later.
        resetTime()
    }

    fun setDramaId(dramaId: String?) {
        this.dramaId = dramaId
    }

    fun setEpisode(episode: Int) {
        this.episode = episode
    }

    fun setLock(lock: Boolean) {
        this.lock = lock
    }

    fun setOffsetTime(offsetTime: Int) {
        this.offsetTime = offsetTime
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * 开启定时上报 间隔10秒
     */
    fun startTimerReport() {
        resetTime()
        // The timer is built only once and is reused across calls.
        if (null == countDownTimer) {
            countDownTimer = object : InfiniteCountDownTimer(1000) {
                override fun onTick(millisUntilFinished: Long, workDateMillisUntilFinished: Long) {
                    // The timer ticks every 1000 ms, so it reports every 10 seconds with extra set
                    // to 0, using the stored playStatus and lifeHoldable.
                    repeatReportTime--
                    if (repeatReportTime == 0) {
                        resetTime()
                        uploadRoomDramaPlayInfoRequest(lifeHoldable, playStatus, 0)
                    }
                }
            }
        }
        // start is called only when isCancelled is true, so calling this while the timer runs only
        // resets the countdown.
        if (countDownTimer?.isCancelled == true) {
            countDownTimer?.start()
        }
    }

}
