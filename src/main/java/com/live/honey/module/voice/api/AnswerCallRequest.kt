package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallResult

/**
 * Answers the call named by callId; null is not filtered out.
 */
class AnswerCallRequest(callId: String?) :
    BaseApiRequest<CallResult>() {

    override fun getPath(): String {
        return "/api/im/call/answer"
    }

    init {
        mParams["callId"] = callId
    }

}
