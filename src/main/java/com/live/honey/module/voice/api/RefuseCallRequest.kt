package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallResult

/**
 * Refuses the call with this callId; null is not filtered out.
 */
class RefuseCallRequest(callId: String?) : BaseApiRequest<CallResult>() {

    override fun getPath(): String {
        return "/api/im/call/refuse"
    }

    init {
        mParams["callId"] = callId
    }

}
