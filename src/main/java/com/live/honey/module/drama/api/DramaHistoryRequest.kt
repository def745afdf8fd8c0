/*
 * Builds a paged history request that sends only the offset, as a string, and expects a BasePaging
 * of DramaChannelData.
 */
package com.live.honey.module.drama.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.drama.DramaChannelData

class DramaHistoryRequest(offset: Int) : KTBaseApiRequest<BasePaging<DramaChannelData>>() {
    init {
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/drama/history"
    }
    override fun isSupportV2(): Boolean = true
}
