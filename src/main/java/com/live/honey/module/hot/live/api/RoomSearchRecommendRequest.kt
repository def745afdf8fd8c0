/*
 * Puts the offset into mParams as decimal text and names the search recommend endpoint, expecting
 * a paged SimpleRoomInfo list.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SimpleRoomInfo

/**搜索页推荐房间列表*/
class RoomSearchRecommendRequest(offset: Int) : BaseApiRequest<BasePaging<SimpleRoomInfo>>() {
    init {
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/voice/room/searchRecommend"
    }
}
