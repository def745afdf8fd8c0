package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class ClearRoomChatRequest: BaseLiveRequest<BaseApiBean>() {

    override val path = "/api/room/clearRoomChat"

    /**
     * No parameters; only the path and the V2 flag are set.
     */
    override val isSupportV2: Boolean
        get() = true
}
