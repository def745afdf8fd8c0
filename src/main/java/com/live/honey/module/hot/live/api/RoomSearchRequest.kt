/*
 * Sends a nullable roomId to the room search endpoint and returns true from isSupportV2, expecting
 * a paged SimpleRoomInfo list.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SimpleRoomInfo

class RoomSearchRequest(roomId: String?) : BaseApiRequest<BasePaging<SimpleRoomInfo>>() {
    init {
        mParams.put("roomId", roomId)
    }
    override fun isSupportV2(): Boolean = true
    override fun getPath(): String {
        return "/api/room/searchRoom"
    }
}
