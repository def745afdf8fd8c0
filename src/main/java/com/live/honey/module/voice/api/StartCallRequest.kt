package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallResult

/**
 * Targets remoteId rather than a callId; both values are stored unchecked.
 */
class StartCallRequest(remoteId: String?, src: String?) : BaseApiRequest<CallResult>() {

    companion object {}

    override fun getPath(): String {
        return "/api/im/call/call"
    }

    init {
        mParams["remoteId"] = remoteId
        mParams["src"] = src
    }

}
