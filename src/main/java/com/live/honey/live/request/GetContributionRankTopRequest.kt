/*
 * Requests the top of the contribution ranking for a room. roomId goes into mParams, and
 * isSupportV2 returns true.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.ContributionRankTopList

class GetContributionRankTopRequest(roomId: String?) : BaseLiveRequest<ContributionRankTopList>() {
    override fun getPath(): String = "/api/rank/getContributionRankTop"
    init {
        mParams["roomId"] = roomId
    }

    override fun isSupportV2(): Boolean =
        true
}
