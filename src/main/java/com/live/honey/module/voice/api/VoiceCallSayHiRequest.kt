package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VoiceCallSayHiRequest(remoteId: String?, src: Int?, payType: Int?) :
    BaseApiRequest<BaseApiBean>() {
    companion object {}

    override fun getPath(): String {
        return "/api/call/sayHi"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["remoteId"] = remoteId
        // src is added only when non-null, while payType is always stringified and written.
        src?.let { mParams["src"] = it.toString() }
        mParams["payType"] = payType.toString()
    }

}
