package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

/**
 * No parameters; only the path and the V2 flag are set.
 */
class LiveRoomMicBackgroundListRequest() : BaseLiveRequest<BackgroundList>() {

    override val path = "/api/room/micBackgroundList"

    override val isSupportV2: Boolean
        get() = true


}
