/*
 * Session-less quick login that reuses a stored uid and token together with the device identifiers
 * to obtain a fresh LoginBean.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiWithoutSessionRequest
import com.live.honey.bean.LoginBean

class SpeedyLoginRequest(
    uid: String?,
    token: String?,
    deviceId: String,
    openAnmsId: String
) :
    BaseApiWithoutSessionRequest<LoginBean>() {

    init {
        // The uid and token may be null. The device ids are non-null, so callers must supply them,
        // for example with an empty-string fallback as LoginRequest does.
        mParams.put("uid", uid)
        mParams.put("token", token)
        mParams.put("deviceId", deviceId)
        mParams.put("openAnmsId", openAnmsId)
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
       return "/api/login/speedyLogin"
    }

}
