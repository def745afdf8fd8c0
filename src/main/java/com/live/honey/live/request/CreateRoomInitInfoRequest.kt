package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CreateRoomInitInfoBean

/**
 * No parameters are added; only the path and V2 flag are set.
 */
class CreateRoomInitInfoRequest :BaseApiRequest<CreateRoomInitInfoBean>() {
    override val path: String
        get() = "/api/room/createRoomInitInfo"

    override val isSupportV2: Boolean
        get() = true
}
