/*
 * Puts the nullable gameId into mParams and names the game info endpoint, typed to return a
 * GameInfoBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.roomlistgame.GameInfoBean

class RoomGameInfoRequest(gameId: String?) : KTBaseApiRequest<GameInfoBean>() {
    init {
        mParams.put("gameId",gameId)
    }
    override fun getPath(): String {
        return "/api/game/live/gameInfo"
    }
}
