/*
 * Sends an image url to the imageAudit path; unlike the other requests here, it extends
 * BaseApiRequest rather than KTBaseApiRequest.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ImageAuditRequest(url: String) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams.put("url", url)
    }

    override fun getPath(): String {
        return "/api/watchmen/imageAudit"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
