/*
 * Requests one page of the quietly followed list as a BasePaging of FriendBean; FocusListFactory
 * builds it for FocusType.QUIETLY_FOLLOWED with size 15.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class QuietlyFollowedListRequest(offset: Int, size: Int) : BaseApiRequest<BasePaging<FriendBean>>() {
    init {
        mParams["offset"] = offset.toString()
        mParams["size"] = size.toString()
    }

    override fun getPath(): String {
        return "/api/relation/quietlyFollowList"
    }
    override fun isSupportV2(): Boolean {
        return true
    }
}
