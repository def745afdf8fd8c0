/*
 * Names the roomStatusList endpoint for a request that adds no parameters of its own, typed as
 * RoomStatusBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RoomStatusBean

class RoomStatusRequest : BaseApiRequest<RoomStatusBean>() {
    override fun getPath(): String {
        return "/api/voice/relation/roomStatusList"
    }
}
