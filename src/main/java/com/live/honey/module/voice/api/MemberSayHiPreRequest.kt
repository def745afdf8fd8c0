package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.call.MemberSayHiPreBean

class MemberSayHiPreRequest(
    src: String? = null,
) : BaseApiRequest<MemberSayHiPreBean>() {

    override fun getPath(): String {
        return "/api/call/sayHiPre"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * The src key is added only when src is non-null; an empty string still goes in.
     */
    init {
        src?.let {
            mParams["src"] = src
        }
    }
}
