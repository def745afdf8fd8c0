/*
 * Fetches a room user's profile card: remoteId is put into mParams and the reply parses as
 * LiveUserCard.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.LiveUserCard

/**
 * note:房间内用户资料
 */
class LiveUserCardRequest(remoteId: String?) : BaseLiveRequest<LiveUserCard> () {

    override fun getPath(): String {
        return "/api/voice/room/userCard"
    }

    init {
        mParams.put("remoteId",remoteId)
    }

}
