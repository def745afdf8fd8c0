/*
 * Supplies the endpoint path for a request that adds no parameters of its own and is typed to
 * return one CollectRoomInfo.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.CollectRoomInfo

class CollectRoomStatusRequest : BaseApiRequest<CollectRoomInfo>() {
    override fun getPath(): String {
        return "/api/voice/relation/listStatus"
    }
}
