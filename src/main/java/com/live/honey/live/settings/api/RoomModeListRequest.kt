/*
 * Fetches the room mode list with no extra parameters and reads the reply as RoomModeData items in
 * a BaseApiListBean.
 */
package com.live.honey.live.settings.api

import com.live.honey.bean.BaseApiListBean
import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomModeData

class RoomModeListRequest : BaseLiveRequest<BaseApiListBean<RoomModeData>?>() {

    override fun getPath(): String {
        return "/api/voice/room/roomModeList"
    }
}
