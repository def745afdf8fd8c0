package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallInfoBean

/**
 * Fetches call link data for callId; src is stored unchecked, null included.
 */
class GetCallLinkRequest(callId: String?, src: String?) : BaseApiRequest<CallInfoBean>() {

    companion object {}

    override fun getPath(): String {
        return "/api/im/call/getCallLink"
    }

    init {
        mParams["callId"] = callId
        mParams["src"] = src
    }

}
