package com.live.honey.module.notification

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * Tells the server that the app received a system broadcast (screen on, network change).
 */
class AppBroadcastReport : BaseApiRequest<BaseApiBean>() {
    override fun getPath(): String {
        return "/api/report/app/broadcastReport"
    }
}
