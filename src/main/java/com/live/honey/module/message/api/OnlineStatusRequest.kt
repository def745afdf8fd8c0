/*
 * Asks for the online status of a batch of uids in one call and parses the reply into
 * OnlineStatusBean.
 */
package com.live.honey.module.message.api

import com.google.gson.Gson
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.OnlineStatusBean

class OnlineStatusRequest(uids: HashSet<*>?) : BaseApiRequest<OnlineStatusBean>() {

    init {
        // The whole set goes out as one JSON array string in the set's iteration order, e.g. 1 and
        // 2 become [1,2].
        mParams["uids"] = Gson().toJson(uids)
    }

    override fun getPath(): String {
        return "/api/chat/getStatusBatch"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
