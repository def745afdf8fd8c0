/*
 * Turns on special follow for remoteId. Success makes no local table update; only the base class
 * handles it.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 描述：对某个用户开启特别关注
 **/
class SpecialFollowRequest(remoteId: String?) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["remoteId"] = remoteId
    }

    override fun getPath(): String {
        return "/api/relation/specialFollow"
    }

    override fun isSupportV2() = true
}
