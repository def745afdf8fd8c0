/*
 * Puts src and offset into mParams, with offset as decimal text, and names the room status list
 * endpoint, typed as RoomStatusListBean.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RoomStatusListBean

class RoomStatusListRequest(src: String?,offset: Int) : BaseApiRequest<RoomStatusListBean>() {
    init {
        mParams.put("src", src)
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/voice/relation/statusList"
    }
}
