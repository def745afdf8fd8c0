/*
 * Requests the createWheel path with gems and roomId. A null gems becomes the text "null" through
 * toString.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.WheelBean

class CreateWheelRequest(gems:Int?, roomId: String?): BaseLiveRequest<WheelBean>() {
    override fun getPath(): String =
        "/api/voice/wheel/createWheel"
    init {
        mParams["gems"] = gems.toString()
        mParams["roomId"] = roomId
    }
}
