/*
 * Declares the location upload call; it adds no parameters itself, so anything sent comes from the
 * base request.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 上报定位信息
 */
class UploadLocationRequest : KTBaseApiRequest<BaseApiBean>() {
    override fun getPath(): String {
        return "/api/app/uploadLocation"
    }

}
