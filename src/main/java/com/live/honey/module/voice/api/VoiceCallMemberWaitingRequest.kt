package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallWaitingBean

class VoiceCallMemberWaitingRequest(type: Int) : BaseApiRequest<CallWaitingBean>() {

    companion object {}

    override fun getPath(): String {
        return "/api/im/call/callerWaiting"
    }

    init {
        // type is stringified; this request does not override isSupportV2, unlike sayHiWaiting.
        mParams["type"] = type.toString()
    }

}
