/*
 * Turns on a quiet follow of remoteId, also sending src. @JvmOverloads lets Java omit src, which
 * is then sent as an empty string.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class QuietlyFollowRequest @JvmOverloads constructor(remoteId: String?,src: String? = "") : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["remoteId"] = remoteId
        mParams["src"] = src
    }

    override fun getPath(): String {
        return "/api/relation/quietlyFollow"
    }

    override fun isSupportV2() = true
}
