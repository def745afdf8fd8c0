package com.live.honey.report.server

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * Sends one client log line (a type code and a message) to the server.
 */
class AppLogRequest(type: String?, msg: String?) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["type"] = type
        mParams["msg"] = msg
    }

    override fun getPath(): String {
        return "/api/report/app/androidClientReport"
    }
}
