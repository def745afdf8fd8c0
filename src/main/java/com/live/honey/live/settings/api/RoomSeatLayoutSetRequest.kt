/*
 * Fetches the seat layouts offered under one room mode. The mode goes as a string parameter, and
 * the reply is read as a list of RoomSeatNumData.
 */
package com.live.honey.live.settings.api

import com.live.honey.bean.BaseApiListBean
import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomSeatNumData

class RoomSeatLayoutSetRequest(mode: Int) : BaseLiveRequest<BaseApiListBean<RoomSeatNumData>?>() {


    init {
        mParams["mode"] = mode.toString()

    }

    override fun getPath(): String {
        return "/api/voice/room/roomModeSeatLayoutList"
    }
}
