package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

/**
 * No parameters; the response shares the BackgroundList type with cover lists.
 */
class LiveRoomCoverBorderListRequest : BaseLiveRequest<BackgroundList>() {

    override val path = "/api/room/roomCoverBorderList"

    override val isSupportV2: Boolean
        get() = true

}
