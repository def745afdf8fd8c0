/*
 * Names the getPlayGameFriendList endpoint for a request that adds no parameters of its own, typed
 * as a paged RoomListPlayGameFriendData list.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.roomlistgame.RoomListPlayGameFriendData

class RoomListPlayGameFriendListRequest : KTBaseApiRequest<BasePaging<RoomListPlayGameFriendData>>() {
    override fun getPath(): String {
        return "/api/game/live/getPlayGameFriendList"
    }
}
