package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.VoiceCallEntranceBean

/**
 * Sends no parameters of its own; only the path and V2 flag are set.
 */
class VoiceCallEntranceRequest: BaseApiRequest<VoiceCallEntranceBean>() {

    override fun getPath(): String {
        return "/api/call/entrance"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
