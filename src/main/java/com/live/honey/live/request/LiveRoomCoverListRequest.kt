/*
 * Declares a request with no parameters for the room cover list, parsed as a BackgroundList, with
 * isSupportV2 returning true.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

class LiveRoomCoverListRequest() : BaseLiveRequest<BackgroundList>() {

    override fun getPath() = "/api/room/roomCoverList"

    override fun isSupportV2(): Boolean =
        true

}
