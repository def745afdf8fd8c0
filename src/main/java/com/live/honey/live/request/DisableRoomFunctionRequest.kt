/*
 * Sends a request to the disableRoomFunction operation path, putting remoteId and kickoutId into
 * mParams as given, nulls included, and expects a plain BaseApiBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class DisableRoomFunctionRequest(remoteId: String?, kickoutId: String?) : BaseLiveRequest<BaseApiBean>() {
    init {
        mParams["remoteId"] = remoteId
        mParams["kickoutId"] = kickoutId
    }

    override fun getPath() = "/api/voice/operation/disableRoomFunction"
}
