package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallResult

/**
 * type must be non-null here, while callId may be null.
 */
class StopCallRequest(callId: String?, type: String) : BaseApiRequest<CallResult>() {

    companion object {}

    override fun getPath(): String {
        return "/api/im/call/stop"
    }

    init {
        mParams["callId"] = callId
        mParams["type"] = type
    }

}
