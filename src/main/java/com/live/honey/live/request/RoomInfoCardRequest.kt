/*
 * Fetches the room info card with no parameters, parsing the reply as RoomInfoCardBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomInfoCardBean

class RoomInfoCardRequest : BaseLiveRequest<RoomInfoCardBean>() {

    override fun getPath(): String {
        return "/api/voice/room/card"
    }

}
