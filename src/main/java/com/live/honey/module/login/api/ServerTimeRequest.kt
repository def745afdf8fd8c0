/*
 * Session-less request that fetches the server's time as ServerTimeData, usable before any login
 * has happened.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiWithoutSessionRequest
import com.live.honey.bean.ServerTimeData

class ServerTimeRequest : BaseApiWithoutSessionRequest<ServerTimeData>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/app/serverTime"
    }

}
