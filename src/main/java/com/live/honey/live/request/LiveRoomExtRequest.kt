/*
 * Requests extra room data for roomId, type and src, putting each into mParams as given, including
 * nulls.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.LiveRoomExtBean

class LiveRoomExtRequest(roomId:String?,type:String?,src:String?) : BaseLiveRequest<LiveRoomExtBean>() {

    override fun getPath() = "/api/voice/room/ext"

    init {
        mParams["roomId"] = roomId
        mParams["type"] = type
        mParams["src"] = src
    }

}
