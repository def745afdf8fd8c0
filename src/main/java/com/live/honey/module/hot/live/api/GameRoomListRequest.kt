/*
 * Puts gameId and offset into mParams at construction and names the game room list endpoint, typed
 * as HotListRoomInfo.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.HotListRoomInfo

class GameRoomListRequest(gameId: String?,offset:Int) : KTBaseApiRequest<HotListRoomInfo>() {

    init {
        mParams.put("gameId", gameId)
        // The offset is sent as decimal text, so 20 becomes "20".
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/game/live/gameRoomList"
    }
}
