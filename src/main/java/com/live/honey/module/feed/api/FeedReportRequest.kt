/*
 * Reports the ids of moments the user has read, sending the whole list as one JSON array string
 * under a single parameter.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.util.json.JsonUtil

class FeedReportRequest(read: List<String>?) : BaseApiRequest<BaseApiBean>() {
    override fun getPath(): String = "/api/moment/uploadMomentRead"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["read"] = JsonUtil.getInstance().toJson(read)
    }
}
