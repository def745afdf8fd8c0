/*
 * Cancels special follow for remoteId. Success leaves the local table untouched, and only the base
 * class handles the result.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 描述：取消对某个用户的特别关注
 **/
class UnSpecialFollowRequest(remoteId: String?) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["remoteId"] = remoteId
    }

    override fun getPath(): String {
        return "/api/relation/cancelSpecialFollow"
    }

    override fun isSupportV2() = true
}
