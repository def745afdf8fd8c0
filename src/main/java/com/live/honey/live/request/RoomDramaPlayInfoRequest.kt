/*
 * Fetches the room's drama play info with no parameters, parsing RoomDramaPlayInfoData and
 * returning true from isSupportV2.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomDramaPlayInfoData

class RoomDramaPlayInfoRequest : BaseLiveRequest<RoomDramaPlayInfoData>(){

    override fun getPath(): String {
        return "/api/room/getRoomDramaPlayInfo"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
