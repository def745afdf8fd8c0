/*
 * Builds the request that deletes one moment by its id, parsing the reply as a moment result.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.MomentResult

class MomentDeleteRequest(momentId: String?) : KTBaseApiRequest<MomentResult>() {

    override fun getPath(): String = "/api/moment/del"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["momentId"] = momentId
    }
}
