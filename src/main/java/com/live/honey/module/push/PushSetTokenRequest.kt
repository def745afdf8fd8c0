/*
 * Builds the request that sends a push token and its numeric type, sent as text, to the chat
 * push-token endpoint.
 */
package com.live.honey.module.push

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class PushSetTokenRequest(token: String, type: Int) : BaseApiRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/chat/setPushToken"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams.put("pushToken", token)
        mParams.put("type", "$type")
    }
}
