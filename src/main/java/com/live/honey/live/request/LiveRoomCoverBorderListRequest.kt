/*
 * Declares a request with no parameters for room cover borders, sharing the BackgroundList result
 * type, with isSupportV2 returning true.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

class LiveRoomCoverBorderListRequest : BaseLiveRequest<BackgroundList>() {

    override fun getPath() = "/api/room/roomCoverBorderList"

    override fun isSupportV2(): Boolean =
        true

}
