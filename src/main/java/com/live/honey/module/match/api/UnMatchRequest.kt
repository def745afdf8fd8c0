/*
 * Calls /api/match/unMatch for one remote user, expecting only the base response, and passes
 * remoteId into the parameters unchanged.
 */
package com.live.honey.module.match.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 取消配对接口
 */
class UnMatchRequest(remoteId: String?) : BaseApiRequest<BaseApiBean>() {
    init {
        mParams["remoteId"] = remoteId
    }

    override fun getPath() = "/api/match/unMatch"

    override fun isSupportV2() = true

}
