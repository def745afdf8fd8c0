/*
 * Session-authenticated logout request; the integer type is sent as a string parameter, and the
 * reply is a plain BaseApiBean.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class LogoutRequest(type: Int) : BaseApiRequest<BaseApiBean>() {
    init {
        mParams.put("type", type.toString())
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/login/logout"
    }

}
