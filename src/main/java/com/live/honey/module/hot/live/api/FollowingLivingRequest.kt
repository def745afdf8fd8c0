/*
 * Supplies the endpoint path for a KTBaseApiRequest that adds no parameters of its own and is
 * typed as a paged FollowLivingData list.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FollowLivingData

class FollowingLivingRequest : KTBaseApiRequest<BasePaging<FollowLivingData>>() {
    override fun getPath(): String {
        return "/api/voice/relation/followerLiving"
    }
}
