package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallWaitingBean

class VoiceCallWaitingRequest(type: Int) : BaseApiRequest<CallWaitingBean>() {

    companion object {}

    override fun getPath(): String {
        return "/api/im/call/waiting"
    }

    /**
     * type goes out as decimal text, so 1 becomes "1".
     */
    init {
        mParams["type"] = type.toString()
    }

}
