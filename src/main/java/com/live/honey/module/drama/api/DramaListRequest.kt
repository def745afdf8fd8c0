/*
 * Builds a paged channel list request that sends the offset as a string and the channelId as
 * given, even when it is null.
 */
package com.live.honey.module.drama.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.drama.DramaChannelData

class DramaListRequest(offset: Int, channelId: String?) : KTBaseApiRequest<BasePaging<DramaChannelData>>() {
    init {
        mParams.put("offset", offset.toString())
        mParams.put("channelId", channelId)
    }

    override fun getPath(): String {
        return "/api/drama/dramaList"
    }

    override fun isSupportV2(): Boolean = true
}
