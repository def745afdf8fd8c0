package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VoiceCallHeartBeatRequest(src: String?) :
    BaseApiRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/call/heartbeat"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * src is written even when null, unlike the optional src of callPre.
     */
    init {
        mParams["src"] = src
    }

}
