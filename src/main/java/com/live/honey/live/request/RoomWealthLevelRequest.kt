/*
 * Fetches a wealth level at a fixed path with no parameters, parsing the reply as RoomWealthLevel.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomWealthLevel

/**
 * note: 直播间请求财富等级
 */
class RoomWealthLevelRequest : BaseLiveRequest<RoomWealthLevel>() {

    override fun getPath(): String {
        return "/api/user/setting/wealthLevel"
    }
}
