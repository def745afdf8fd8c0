/*
 * Sends a like of a given type to /api/match/userLike; type is always converted to a string, while
 * a null src or remoteId is stored as null.
 */
package com.live.honey.module.match.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 喜欢用户
 */
class UserLikeRequest(remoteId: String?, type: Int, src: Int?) : BaseApiRequest<BaseApiBean>() {
    init {
        mParams["remoteId"] = remoteId
        mParams["type"] = type.toString()
        mParams["src"] = src?.toString()
    }

    override fun getPath() = "/api/match/userLike"

    companion object {
    }

    override fun isSupportV2() = true

}
