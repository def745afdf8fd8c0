/*
 * Test-only login request that asks the server to simulate a login for a given uid without needing
 * a session. The response is parsed as LoginBean.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiWithoutSessionRequest
import com.live.honey.bean.LoginBean

/**用于测试的模拟登录接口：传入对应的uid
 *
 */
class DebugLoginMockRequest(uid: String) : BaseApiWithoutSessionRequest<LoginBean>() {
    init {
        // The uid is the only parameter, so the server selects which account to log in as.
        mParams.put("uid", uid)
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/login/simulateLogin"
    }

}
