/*
 * Callback contract for reporting a changed, possibly null, voice call.
 */
package com.live.honey.module.voice.list

import com.live.honey.bean.call.VoiceCallBean

interface VoiceCallListener {

    fun onVoiceCallChanged(voiceCallBean: VoiceCallBean?)
}
