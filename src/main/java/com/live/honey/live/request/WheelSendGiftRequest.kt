/*
 * Sends the gift for a wheel game in a room, tagging the call with a clienttn value built from the
 * current user id and the current time in milliseconds.
 */
package com.live.honey.live.request

import com.live.honey.account.SimpleUser
import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BuyProductBean

class WheelSendGiftRequest(showId: String?, roomId: String?, gameId: String?) :
    BaseLiveRequest<BuyProductBean?>() {
    override fun getPath(): String = "/api/voice/wheel/sendGift"

    init {
        mParams.put("clienttn", SimpleUser.getUid() + System.currentTimeMillis())
        mParams.put("showId", showId)
        mParams.put("roomId", roomId)
        mParams.put("gameId", gameId)
    }
}
