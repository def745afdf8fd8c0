package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallCheckInfo

/**
 * Both values are put into params as given; neither is null-checked here.
 */
class CheckCallRequest(callId: String?, serverTimeStamp: String?) :
    BaseApiRequest<CallCheckInfo>() {

    override fun getPath(): String {
        return "/api/im/call/checkCall"
    }

    init {
        mParams["callId"] = callId
        mParams["serverTimeStamp"] = serverTimeStamp
    }

}
