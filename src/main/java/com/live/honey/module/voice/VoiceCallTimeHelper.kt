/*
 * Keeps one shared timer that counts call time in milliseconds and sends the formatted text to the
 * registered listeners on each tick. resetTimer creates the timer on first use and, unless paused,
 * restarts the count from the configured start value. release stops the timer and drops all
 * listeners, and the next resetTimer builds a new one. Listeners are held as weak references, so a
 * listener that is garbage collected stops getting updates without being removed.
 */
package com.live.honey.module.voice

import com.live.honey.module.voice.listener.TimerUpdateListener
import com.live.honey.util.ContactsUtils
import com.live.honey.util.DateUtil
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.timer.InfiniteCountDownTimer
import com.blankj.utilcode.util.SPUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object VoiceCallTimeHelper {

    var countDownTimer: InfiniteCountDownTimer? = null

    /**
     * release does not clear this; only an unpaused resetTimer reloads it.
     */
    private var elapsedMillis: Long = loadElapsedMillis()

    private val listeners = CopyOnWriteArrayList<WeakReference<TimerUpdateListener>>()

    /**
     * 读取配置的起始时长并转换为毫秒
     */
    fun loadElapsedMillis() : Long{
        // The start value is read only when ContactsUtils.isEnabled(). The setting is stored in
        // seconds, so a stored 90 becomes 90000 ms.
        return if (ContactsUtils.isEnabled()) {
            val debugTime = SPUtils.getInstance("SP_NAME_SETTING").getLong(SPKeyConstants.DEBUG_VOICE_CALL_TIME_KEY, 0)
            debugTime * 1000
        } else {
            0
        }
    }

    fun addListener(listener: TimerUpdateListener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * With paused true, the count is kept and the timer is not cancelled or started; it is only
     * created if it is missing.
     */
    fun resetTimer(paused: Boolean) {
        if (!paused) {
            elapsedMillis = loadElapsedMillis()
        }
        initCountDownTimer()
        if (!paused) {
            // The timer is cancelled before start, so a timer that is already running starts again
            // from the reloaded count.
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    /**
     * 初始化计时器
     */
    fun initCountDownTimer() {
        // Only one timer exists until release sets this back to null.
        if (countDownTimer == null) {
            countDownTimer = object : InfiniteCountDownTimer(1000) {
                override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
                    // The text is formatted before the interval is added, so the first tick shows
                    // the start value itself.
                    val formattedTime = getElapsedText()

                    // 通知所有外部监听器更新 UI
                    listeners.forEach { it.get()?.onTimeUpdated(formattedTime) }

                    // 累计时间
                    elapsedMillis += countDownInterval
                }
            }
        }
    }


    /**
     * 释放资源函数
     */
    fun release() {
        countDownTimer?.cancel()
        countDownTimer?.release()
        countDownTimer = null
        listeners.clear()
    }

    private fun getElapsedText(): String {
        return when {
            elapsedMillis > 3540059L -> {
                if (360000000L >= elapsedMillis) {
                    elapsedMillis = 0
                    "00:00"
                } else {
                    DateUtil.formatDurationMs(elapsedMillis / 1000)
                }
            }

            else -> DateUtil.formatDurationMs(elapsedMillis / 1000)
        }
    }

    fun removeListener(listener: TimerUpdateListener) {
        // This also drops any references whose listener has already been collected.
        listeners.removeAll { isSameListener(listener, it) }

    }

    private fun isSameListener(listener: TimerUpdateListener, reference: WeakReference<TimerUpdateListener>): Boolean {
        val target = reference.get()

        return target == null || target == listener

    }
}
