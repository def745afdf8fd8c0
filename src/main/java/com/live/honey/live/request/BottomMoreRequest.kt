/*
 * Declares a request with no parameters for the room entranceMenu path, typed to a RoomMenuBean.
 */
package com.live.honey.live.request

import com.live.honey.bean.RoomMenuBean
import com.live.honey.live.base.BaseLiveRequest

class BottomMoreRequest() : BaseLiveRequest<RoomMenuBean>() {
    override fun getPath() = "/api/voice/room/entranceMenu"
}
