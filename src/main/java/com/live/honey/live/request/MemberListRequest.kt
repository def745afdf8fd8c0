/*
 * Fetches one page of mic requests, parsed as BasePaging of OnlineUser, with isSupportV2 returning
 * true.
 */
package com.live.honey.live.request

import com.live.honey.bean.BasePaging
import com.live.honey.bean.OnlineUser
import com.live.honey.live.base.BaseLiveRequest

/**
 * note: 上麦请求列表
 */
class MemberListRequest(offset:Int) : BaseLiveRequest<BasePaging<OnlineUser>>() {

    override fun getPath(): String {
        return "/api/room/memberList"
    }

    init {
        // offset is always sent as a decimal string; for example, 0 becomes "0" and 20 becomes
        // "20".
        mParams.put("offset",offset.toString())
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
