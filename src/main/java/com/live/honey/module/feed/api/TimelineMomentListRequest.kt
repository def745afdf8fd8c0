/*
 * Fetches one page of the timeline feed, paged by the last creation time seen; a null cursor is
 * sent as the text "null".
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.MomentBean

class TimelineMomentListRequest(lastCreateTime: Long?) : KTBaseApiRequest<BasePaging<MomentBean>>() {

    override fun getPath(): String = "/api/moment/timeline"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["lastCreateTime"] = lastCreateTime.toString()
    }
}
