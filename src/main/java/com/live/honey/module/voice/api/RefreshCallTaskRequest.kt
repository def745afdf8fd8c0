package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallInfoBean

/**
 * callId is stored unchecked; the response type allows a null body.
 */
class RefreshCallTaskRequest(callId: String?) : BaseApiRequest<CallInfoBean>() {

    override fun getPath(): String {
        return "/api/im/call/refreshCallTask"
    }

    init {
        mParams["callId"] = callId
    }

}
