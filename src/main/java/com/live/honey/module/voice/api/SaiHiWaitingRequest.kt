package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.CallWaitingBean

class SaiHiWaitingRequest(type: Int) : BaseApiRequest<CallWaitingBean>() {

    companion object {}

    override fun getPath(): String {
        return "/api/call/sayHiWaiting"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        // type is sent as decimal text, so 2 becomes "2"; no range check here.
        mParams["type"] = type.toString()
    }

}
