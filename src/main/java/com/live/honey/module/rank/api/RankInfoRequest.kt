/*
 * Builds the getRankInfo request, whose response is parsed as UserRank. type and subType are
 * always sent as strings, and countryCode is sent only when non-null.
 */
package com.live.honey.module.rank.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.UserRank

class RankInfoRequest(type: Int, subType: Int, countryCode: String?) :
    BaseApiRequest<UserRank>() {

    init {
        mParams["type"] = type.toString()
        mParams["subType"] = subType.toString()
        countryCode?.let {
            mParams["countryCode"] = it
        }
    }

    override fun getPath(): String {
        return "/api/rank/getRankInfo"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
