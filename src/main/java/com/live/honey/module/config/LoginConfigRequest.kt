/*
 * Requests the configuration available before login from /api/app/unLoginConfig, expecting
 * LoginConfigData, and marks the request as supporting V2.
 */
package com.live.honey.module.config

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.LoginConfigData

class LoginConfigRequest : BaseApiRequest<LoginConfigData>() {
    override fun getPath(): String {
        return "/api/app/unLoginConfig"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
