/*
 * Saves the wheel game price for a room, where a null price is sent as the text null.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class WheelSettingRequest(price: Int?, roomId: String?, gameId: String?) :
    BaseLiveRequest<BaseApiBean?>() {
    override fun getPath(): String = "/api/voice/wheel/setting"

    init {
        mParams.put("price", price.toString())
        mParams.put("roomId", roomId)
        mParams.put("gameId", gameId)
    }
}
