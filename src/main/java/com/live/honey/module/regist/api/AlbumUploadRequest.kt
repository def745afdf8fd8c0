/*
 * Builds a request to the album save path that submits an image list with optional skip, device
 * and anms id values, and parses the reply as a BaseApiBean.
 */
package com.live.honey.module.regist.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 展示相册的提交
 */
class AlbumUploadRequest(imgList: String?, skip: String? = null, deviceId: String? = null, openAnmsId: String? = null) :
        BaseApiRequest<BaseApiBean>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String = "/api/album/save"

    init {
        // imgList is put even when null, while the three optional values below are added only when
        // non-null, so a null leaves that key out.
        mParams.put("imgList", imgList)
        if (skip != null) {
            mParams.put("skip", skip)
        }
        if (deviceId != null) {
            mParams.put("deviceId", deviceId)
        }
        if (openAnmsId != null) {
            mParams.put("openAnmsId", openAnmsId)
        }
    }
}
