/*
 * Sends periodic voice call status reports for the current call. startTimerReport clears the
 * counters and starts a shared timer whose ticks count down from 30. Each time the count reaches
 * zero, report sends the call id, report type, mic state, vad and accumulated mic volume, then
 * clears the counters. Callers add to totalMicVolume and vad between reports. releaseTimer cancels
 * the timer and then releases it, and the timer's onCancel also sends a report.
 */
package com.live.honey.module.connection

import com.elmelin.hiui.HJLOG
import com.live.honey.live.request.VoiceCallStatusReportRequest
import com.live.honey.util.timer.InfiniteCountDownTimer

object VoiceCallStatusReportManager {
    private var countdown = 30
    private var callId: String? = null
    private var reportType = 1
    private var micOpen = 1
    var totalMicVolume = 0L
    var vad = 0

    private val reportTimer: InfiniteCountDownTimer
            = object : InfiniteCountDownTimer(1000) {
        override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
            countdown--
            if (countdown == 0) {
                report()
            }
        }

        override fun onFinish() {}
        override fun onCancel() {
            report()
        }
    }

    fun startTimerReport() {
        HJLOG.e("VoiceCallStatusReportManager", "initTimerReport")
        resetState()
        micOpen = 1
        // A timer that is already running is left alone, so a repeated start only clears the
        // counters and sets the mic state to 1.
        if (reportTimer.isCancelled()) {
            reportTimer.start()
        }
    }

    fun releaseTimer() {
        HJLOG.e("VoiceCallStatusReportManager", "release")
        reportTimer.cancel()
        reportTimer.release()
    }

    fun report() {
        HJLOG.e(
            "VoiceCallStatusReportManager",
            "type = $reportType, micOpen = $micOpen, vad = $vad, totalMicVolume = $totalMicVolume"
        )
        VoiceCallStatusReportRequest(callId, reportType, micOpen, vad, totalMicVolume).execute(null)
        resetState()
    }

    private fun resetState() {
        countdown = 30
        totalMicVolume = 0L
        vad = 0
    }

    fun setCallId(callId: String?) {
        VoiceCallStatusReportManager.callId = callId
    }

    fun setMicOpen(micOpen: Int) {
        VoiceCallStatusReportManager.micOpen = micOpen
    }

    fun setReportType(reportType: Int) {
        VoiceCallStatusReportManager.reportType = reportType
    }
}
