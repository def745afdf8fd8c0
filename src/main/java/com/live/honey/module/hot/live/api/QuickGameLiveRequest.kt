/*
 * Sends the given gameId, which may be null, in mParams to the quick game live room endpoint,
 * typed as GameRoomQuickStartBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.roomlistgame.GameRoomQuickStartBean

class QuickGameLiveRequest(gameId:String?) : KTBaseApiRequest<GameRoomQuickStartBean>() {

    init {
        mParams.put("gameId",gameId)
    }

    override fun getPath(): String {
        return "/api/game/live/quickGameLiveRoom"
    }
}
