/*
 * Builds a room list request from an offset and a category id, with an optional country code, for
 * one endpoint typed as HotListRoomInfo.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.HotListRoomInfo

class GetRoomListByTagRequest : BaseApiRequest<HotListRoomInfo> {
    constructor(offset: Int, cateId: Int) {
        mParams.put("offset", offset.toString())
        mParams.put("cateId",cateId.toString())
    }

    /**
     * This form fills the same two keys as the first constructor and also sends countryCode.
     */
    constructor(offset: Int, cateId: Int, countryCode: String) {
        mParams.put("offset", offset.toString())
        mParams.put("cateId",cateId.toString())
        mParams.put("countryCode",countryCode)
    }

    override fun getPath(): String {
        return "/api/voice/room/list"
    }

}
