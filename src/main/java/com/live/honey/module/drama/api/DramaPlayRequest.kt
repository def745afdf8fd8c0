/*
 * Builds the play request for a drama, with dramaId always sent and the result expected as
 * DramaPlayData.
 */
package com.live.honey.module.drama.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.drama.DramaPlayData

class DramaPlayRequest(dramaId: String, roomId: String?) : KTBaseApiRequest<DramaPlayData>() {
    init {
        mParams.put("dramaId", dramaId)
        // roomId is added only when it is non-null. An empty string is still sent.
        roomId?.let {
            mParams.put("roomId", roomId)
        }
    }

    override fun getPath(): String {
        return "/api/drama/playDrama"
    }
    override fun isSupportV2(): Boolean = true
}
