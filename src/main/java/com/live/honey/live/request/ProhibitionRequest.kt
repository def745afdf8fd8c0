/*
 * Applies a prohibition to a user in a room: roomId, remoteId and prohibitionId all go into
 * mParams unchecked, and the reply is a plain BaseApiBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class ProhibitionRequest(roomId: String?,remoteId: String?,prohibitionId: String?) : BaseLiveRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/voice/operation/prohibition"
    }

    init {
        mParams.put("roomId",roomId)
        mParams.put("remoteId",remoteId)
        mParams.put("prohibitionId",prohibitionId)
    }

}
