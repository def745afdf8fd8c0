/*
 * Builds a request for the app status-report endpoint, sending the given integer status as a
 * string parameter.
 */
package com.live.honey.module.report

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class StatusReportRequest(status: Int) : BaseApiRequest<BaseApiBean>() {
    override fun getPath(): String = "/api/app/statusReport"

    init {
        mParams["status"] = status.toString()
    }
}
