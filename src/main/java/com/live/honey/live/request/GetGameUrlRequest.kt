/*
 * Requests a game URL for gameId through BaseApiRequest.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.RoomGameUrlBean

class GetGameUrlRequest(gameId: String?, src: String? = null) : BaseApiRequest<RoomGameUrlBean>() {

    init {
        mParams["gameId"] = gameId
        // src is added only when it is non-null, so the default call sends no src key. gameId is
        // set even when it is null.
        if (src != null) mParams["src"] = src
    }

    override fun getPath(): String =
        "/api/voice/game/getGameUrl"
}
