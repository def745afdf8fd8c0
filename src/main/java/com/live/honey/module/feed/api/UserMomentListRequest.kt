/*
 * Fetches one page of a single user's moments, chosen by uid and paged by the last creation time
 * seen; a null cursor is sent as "null".
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.MomentBean

class UserMomentListRequest(uid: String?, lastCreateTime: Long?) : KTBaseApiRequest<BasePaging<MomentBean>>() {

    override fun getPath(): String = "/api/moment/userMoments"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["uid"] = uid
        mParams["lastCreateTime"] = lastCreateTime.toString()
    }
}
