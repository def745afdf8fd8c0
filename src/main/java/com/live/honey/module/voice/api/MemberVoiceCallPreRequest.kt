package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.MemberVoiceCallPreBean

class MemberVoiceCallPreRequest(
    src: String? = null,
) :
    BaseApiRequest<MemberVoiceCallPreBean>() {

    override fun getPath(): String {
        return "/api/call/callPre"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * Unlike the say-hi variant, an empty src is left out as well as null.
     */
    init {
        if (!src.isNullOrEmpty()) {
            mParams["src"] = src
        }
    }
}
