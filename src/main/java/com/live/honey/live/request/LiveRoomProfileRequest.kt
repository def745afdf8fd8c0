/*
 * Requests the full room profile through BaseApiRequest, sending roomId, type, src and password in
 * mParams.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.RoomProfileFullBean

class LiveRoomProfileRequest(roomId:String?,type:String?,src:String?,password:String?="") : BaseApiRequest<RoomProfileFullBean>() {

    override fun getPath() = "/api/voice/room/full"

    init {
        mParams["roomId"] = roomId
        mParams["type"] = type
        mParams["src"] = src
        // password defaults to an empty string, so a caller without one still sends the password
        // key.
        mParams["password"] = password
    }

}
