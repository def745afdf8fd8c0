/*
 * Requests one page of the follow list as a BasePaging of FriendBean; FocusListFactory builds it
 * for FocusType.FOLLOWED with size 15.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class FocusListRequest(offset: Int, size: Int) : BaseApiRequest<BasePaging<FriendBean>>() {

    init {
        mParams["offset"] = offset.toString()
        mParams["size"] = size.toString()
    }

    override fun getPath(): String {
        return "/api/relation/followList"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
