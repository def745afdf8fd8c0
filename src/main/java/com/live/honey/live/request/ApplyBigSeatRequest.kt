/*
 * Declares a request with no parameters of its own for the applyBigSeat operation path, typed to a
 * plain BaseApiBean result.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class ApplyBigSeatRequest : BaseLiveRequest<BaseApiBean>() {
    override fun getPath() = "/api/voice/operation/applyBigSeat"

}
