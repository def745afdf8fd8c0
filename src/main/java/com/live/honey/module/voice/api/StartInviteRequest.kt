package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * Invites remoteId; the response is parsed only as BaseApiBean.
 */
class StartInviteRequest(remoteId: String?) : BaseApiRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/im/call/invite"
    }

    init {
        mParams["remoteId"] = remoteId
    }

}
