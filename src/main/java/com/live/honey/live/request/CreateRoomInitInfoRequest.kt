/*
 * Declares a BaseApiRequest with no parameters for the createRoomInitInfo path, returning a
 * CreateRoomInitInfoBean, with isSupportV2 overridden to true.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CreateRoomInitInfoBean

class CreateRoomInitInfoRequest :BaseApiRequest<CreateRoomInitInfoBean>() {
    override fun getPath(): String =
        "/api/room/createRoomInitInfo"

    override fun isSupportV2(): Boolean =
        true
}
