/*
 * Session-authenticated request that reports the device identifiers to the server. Each identifier
 * is added only when it is non-null, so a null value is left out of the request rather than sent
 * as empty.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class UploadDeviceIdRequest(deviceId: String?, openAnmsId: String?) : BaseApiRequest<BaseApiBean>() {
    init {
        deviceId?.run {
            mParams.put("deviceId", deviceId)
        }
        openAnmsId?.run {
            mParams.put("openAnmsId", openAnmsId)
        }
    }
    override fun getPath(): String {
        return "/api/app/uploadDevice"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
