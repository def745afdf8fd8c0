/*
 * Names the room list game list endpoint for a request that adds no parameters of its own, typed
 * as RoomListGameListBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.roomlistgame.RoomListGameListBean

class RoomListGameListRequest : KTBaseApiRequest<RoomListGameListBean>() {

    override fun getPath(): String {
        return "/api/game/live/getRoomListGameList"
    }
}
