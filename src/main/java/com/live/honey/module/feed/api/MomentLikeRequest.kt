/*
 * Sends a like action on a moment, with the numeric type sent as its decimal text; the reply is
 * parsed as a moment result.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.MomentResult

class MomentLikeRequest(momentId: String?, type: Int) : KTBaseApiRequest<MomentResult>() {

    override fun getPath(): String = "/api/moment/like"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["momentId"] = momentId
        mParams["type"] = type.toString()
    }

    companion object
}
