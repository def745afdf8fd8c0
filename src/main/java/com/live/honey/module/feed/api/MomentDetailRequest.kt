/*
 * Loads the full details of one moment, identified by its id, and parses the reply into a moment
 * bean.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.MomentBean

/**
 * 动态详情接口
 */
class MomentDetailRequest(momentId: String?) : KTBaseApiRequest<MomentBean>() {

    override fun getPath(): String = "/api/moment/detail"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["momentId"] = momentId
    }
}
