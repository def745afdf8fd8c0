/*
 * Builds one page request for the rank list, parsed as RoomRank. type, subType and offset are
 * always sent as strings, and countryCode is sent only when non-null.
 */
package com.live.honey.module.rank.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RoomRank

class RankListRequest(type: Int, subType: Int, countryCode: String?, offset: Int) :
    BaseApiRequest<RoomRank>() {

    init {
        mParams["type"] = type.toString()
        mParams["subType"] = subType.toString()
        mParams["offset"] = offset.toString()
        countryCode?.let {
            mParams["countryCode"] = it
        }
    }

    override fun getPath(): String {
        return "/api/rank/getRankList"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
