/*
 * Requests the room's setting info at a fixed path with no parameters, parsing the reply as
 * LiveRoomSettingInfo.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.LiveRoomSettingInfo

/**
 * note:房间设置信息
 */
class LiveRoomSettingInfoRequest: BaseLiveRequest<LiveRoomSettingInfo>() {
    override fun getPath(): String {
        return "/api/voice/room/settingInfo"
    }
}
