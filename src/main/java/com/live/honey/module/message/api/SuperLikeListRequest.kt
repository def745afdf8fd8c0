package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SuperLikeBean

/**
 * 超级喜欢我的用户列表
 */
class SuperLikeListRequest(offset: Int) : BaseApiRequest<BasePaging<SuperLikeBean>>() {
    init {
        // The offset is sent as its decimal string; 0 asks for the first page.
        mParams["offset"] = offset.toString()
    }

    override fun getPath(): String = "/api/match/superLikeList"

    override fun isSupportV2(): Boolean = true
}
