package com.live.honey.module.voice.listener

import com.live.honey.bean.call.CallInfoBean
import com.live.honey.bean.im.MessageBody

/**
 * Receives what VoiceCallMessageManager takes from the call's IM messages.
 */
interface VoiceCallMessageUpdateListener {

    /**
     * The crystal tasks were merged into the call info.
     */
    fun updateCrystalTask(data: CallInfoBean)

    /**
     * A chat message of the call arrived.
     */
    fun updateTip(data: MessageBody)
}
