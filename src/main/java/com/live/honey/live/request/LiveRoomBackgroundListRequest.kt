/*
 * Requests the room background list for a non-null type string, returning it as a BackgroundList.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

class LiveRoomBackgroundListRequest(type:String) : BaseLiveRequest<BackgroundList>() {

    override fun getPath() = "/api/voice/room/backgroundList"

    init {
        mParams["type"] = type
    }

}
