/*
 * Requests the wheel action for a room, passing roomId in mParams and expecting a WheelActionBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.WheelActionBean

class GetWheelActionRequest(roomId: String?): BaseLiveRequest<WheelActionBean>() {
    override fun getPath(): String =
        "/api/voice/wheel/getWheelAction"
    init {
        mParams["roomId"] = roomId
    }


}
