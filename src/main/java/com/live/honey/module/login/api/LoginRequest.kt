/*
 * Builds the session-less OAuth login request. It combines the third-party token and platform code
 * with device identifiers and the PKCE-style codeVerifier kept by OtherLoginManager. The response
 * is parsed as LoginBean.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiWithoutSessionRequest
import com.live.honey.bean.LoginBean
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.module.login.manager.OtherLoginManager

class LoginRequest(platform: Int, token: String?) : BaseApiWithoutSessionRequest<LoginBean>() {

    init {
        mParams.put("token", token)
        mParams.put("platform", platform.toString())
        // A missing device id, openAnmsId or codeVerifier is sent as an empty string rather than
        // being left out, so every key is always present.
        mParams.put("deviceId", DeviceOnlyIdManager.deviceId ?: "")
        mParams.put("openAnmsId", DeviceOnlyIdManager.openAnmsId?: "")
        mParams.put("codeVerifier", OtherLoginManager.codeVerifier ?: "")
        // Fixed redirect URI sent with every OAuth exchange.
        mParams.put("redirectUri", "tortaria://oauthresponse")
    }

    override fun getPath(): String {
        return "/api/login/oauth"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
