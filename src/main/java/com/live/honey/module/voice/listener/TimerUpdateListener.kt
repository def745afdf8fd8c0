package com.live.honey.module.voice.listener

/**
 * Receives the call duration text on every tick of VoiceCallTimeHelper.
 */
interface TimerUpdateListener {
    fun onTimeUpdated(timeText: String)
}
