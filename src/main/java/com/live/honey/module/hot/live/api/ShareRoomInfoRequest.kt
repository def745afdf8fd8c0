/*
 * Names the share room info endpoint, adds no parameters of its own and returns true from
 * isSupportV2, typed as ShareRoomInfo.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ShareRoomInfo

class ShareRoomInfoRequest : BaseApiRequest<ShareRoomInfo>() {
    override fun isSupportV2(): Boolean {
        return true
    }
    override fun getPath(): String {
        return "/api/room/shareRoomInfo"
    }
}
