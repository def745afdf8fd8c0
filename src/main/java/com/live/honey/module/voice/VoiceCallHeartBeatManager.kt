/*
 * Sends a heartbeat request, either repeating or once, only while the top activity is MainActivity
 * on the tab returned by findTabType(6) and no voice call is in progress. startSingleCountDown
 * reads the heartbeat config (interval, src, repeat) and starts one of two timers. repeatTimer
 * counts remainingSeconds down once a second, while singleTimer fires once after interval seconds.
 * When either timer expires it reloads the interval and checks the tab and call state again before
 * sending. cancelSingleCountDown stops both timers, and releaseTimers cancels and then releases
 * them.
 */
package com.live.honey.module.voice

import com.elmelin.hiui.HJLOG
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.main.MainActivity
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.voice.api.VoiceCallHeartBeatRequest
import com.live.honey.util.timer.InfiniteCountDownTimer
import com.live.honey.util.timer.SimpleCountDownTimer
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.ActivityUtils

/**
 * 语音通话心跳管理类
 */
internal object VoiceCallHeartBeatManager {

    /**
     * Seconds left before the next repeating heartbeat; loadInterval sets it and repeatTimer's
     * onTick decrements it.
     */
    private var remainingSeconds = 0

    //是否正在请求接口
    private var requesting = false

    /**
     * Still 0 when singleTimer is built, so startSingleCountDown puts the real duration in
     * countDownTime before each start; an interval of 30 gives 30000.
     */
    private var intervalMillis: Long = 0

    /**
     * The src value taken from the heartbeat config and sent with the request; an empty string
     * makes voiceCallHeartBeatRequest return without sending.
     */
    private var source: String? = ""

    //单次倒计时器：非重复心跳使用，倒计时结束时发送心跳
    private val singleTimer: SimpleCountDownTimer =
        object : SimpleCountDownTimer(1000, intervalMillis) {
            override fun onCancel() {}
            override fun onStart() {}
            override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {}
            override fun onFinish() {
                loadInterval()
                // Checked again on expiry because the tab or call state may have changed during
                // the countdown.
                if (isVoiceTabActive() && !VoiceCallStartEngine.isCalling) {
                    voiceCallHeartBeatRequest()
                }
            }
        }

    //周期倒计时器：重复心跳使用，每秒递减剩余秒数，归零时发送心跳
    private val repeatTimer: InfiniteCountDownTimer =
        object : InfiniteCountDownTimer(1000) {
            override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
                remainingSeconds -= 1
                // With interval 5, the count goes 4, 3, 2, 1, 0 and the request is sent on the
                // fifth tick. loadInterval then resets the count to 5. If the reloaded value is 0,
                // the count drops below zero and this check stops matching.
                if (remainingSeconds == 0) {
                    loadInterval()
                    if (isVoiceTabActive() && !VoiceCallStartEngine.isCalling) {
                        voiceCallHeartBeatRequest()
                    }
                }
            }

            override fun onCancel() {}
            override fun onFinish() {}
        }

    private fun loadInterval() {
        // A missing config or interval gives 0.
        remainingSeconds = IndexUtil.getCallHeartBeat()?.interval ?: 0
    }

    /**
     * 启动倒计时器，若计时器已在运行则不重复启动
     * @param source 触发来源
     */
    fun startSingleCountDown(source: String?) {
        HJLOG.instance.debug("VoiceCallHeartBeatManager", "startSingleCountDown: source = $source")
        // No timer starts unless the voice tab is on top, no call is in progress and the
        // configured interval is positive.
        if (isVoiceTabActive() && !VoiceCallStartEngine.isCalling) {
            if ((IndexUtil.getCallHeartBeat()?.interval ?: 0) > 0) {
                VoiceCallHeartBeatManager.source = IndexUtil.getCallHeartBeat()!!.src
                if (IndexUtil.getCallHeartBeat()!!.repeat) {
                    // Reloads and starts only while isCancelled reports the timer stopped, so
                    // calling again does not reset a countdown already running.
                    if (repeatTimer.isCancelled) {
                        loadInterval()
                        if (remainingSeconds > 0) {
                            //启动无限倒计时器
                            repeatTimer.start()
                        }
                    }
                } else {
                    //启动单次倒计时器
                    intervalMillis = IndexUtil.getCallHeartBeat()!!.interval * 1000L
                    // Like the repeat branch, this skips start if the timer reports it is already
                    // running.
                    if (singleTimer.isCancelled && intervalMillis > 0) {
                        singleTimer.countDownTime = intervalMillis
                        singleTimer.start()
                    }
                }
            }
        }
    }

    /**
     * Cancels both timers whatever the source is; source is only logged.
     */
    fun cancelSingleCountDown(source: String? = "") {
        HJLOG.instance.debug(
            "VoiceCallHeartBeatManager",
            "cancelSingleCountDown: source = $source"
        )
        singleTimer.cancel()
        repeatTimer.cancel()
    }

    private fun isVoiceTabActive(): Boolean {
        val callRequestActivity = ActivityUtils.getTopActivity()
        val mainActivity = callRequestActivity as? MainActivity
        if (mainActivity == null) {
            return false
        }
        // Any other top activity, or none, counts as not on the voice tab.
        return mainActivity.currentTab == (MainTabManager.findTabType(6))
    }

    /**
     * 取消并释放计时器
     */
    fun releaseTimers() {
        // Both timers are cancelled before they are released.
        cancelSingleCountDown()
        singleTimer.release()
        repeatTimer.release()
    }

    private fun voiceCallHeartBeatRequest() {
        if (requesting) return
        // A null source passes this check, because null?.isEmpty() is null and not true.
        if (source?.isEmpty() == true) return
        // Set before execute and cleared in both callbacks, so later expiries are dropped until
        // the current request answers.
        requesting = true
        val request = VoiceCallHeartBeatRequest(source)
        request.execute(object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                requesting = false
            }

            override fun onError(code: Int, message: String?) {
                requesting = false
            }
        })
    }
}
