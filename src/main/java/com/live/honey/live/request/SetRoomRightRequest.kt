/*
 * Turns the stealth room right on or off: type is always stealth, and status is sent as text.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class SetRoomRightRequest(status: Int) :
    BaseLiveRequest<BaseApiBean?>() {
    override fun getPath(): String = "/api/voice/vip/setRoomRight"

    init {
        mParams.put("type", "stealth")
        mParams.put("status", status.toString() + "")
    }
}
