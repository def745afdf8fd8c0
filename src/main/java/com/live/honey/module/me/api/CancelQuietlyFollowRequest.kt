/*
 * Cancels a quiet follow, sending remoteId and src. src defaults to an empty string, but without
 * @JvmOverloads Java callers must pass both arguments.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class CancelQuietlyFollowRequest(remoteId: String?,src: String? = "") : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["remoteId"] = remoteId
        mParams["src"] = src
    }

    override fun getPath(): String {
        return "/api/relation/cancelQuietlyFollow"
    }

    override fun isSupportV2() = true

}
