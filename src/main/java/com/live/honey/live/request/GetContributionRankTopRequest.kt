package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.ContributionRankTopList

/**
 * Sends roomId and also opts into V2 through isSupportV2.
 */
class GetContributionRankTopRequest(roomId: String?) : BaseLiveRequest<ContributionRankTopList>() {
    override val path : String = "/api/rank/getContributionRankTop"
    init {
        mParams["roomId"] = roomId
    }

    override val isSupportV2: Boolean
        get() = true
}
