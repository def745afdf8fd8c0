/*
 * Sends the isAll flag in mParams to the game announce endpoint, typed to return a
 * RoomGameAnnounceListBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.roomlistgame.RoomGameAnnounceListBean

/**
 * 获取游戏公告列表
 */
class RoomGameAnnounceRequest(isAll: Int) : KTBaseApiRequest<RoomGameAnnounceListBean>() {

    init {
        // isAll is an Int sent as text, so 1 becomes "1".
        mParams.put("isAll", isAll.toString())
    }

    override fun getPath(): String {
        return "/api/game/live/getGameAnnounce"
    }
}
