/*
 * Names the hot list endpoint for a request that adds no parameters of its own, typed as
 * HotListRoomInfo.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.HotListRoomInfo

class HotListRequest : BaseApiRequest<HotListRoomInfo>() {
    override fun getPath(): String {
        return "/api/voice/relation/hotList"
    }
}
