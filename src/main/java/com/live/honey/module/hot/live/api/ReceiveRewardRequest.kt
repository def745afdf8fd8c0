/*
 * Carries actKey and src, both nullable, in mParams to the receive reward endpoint, typed to
 * return RoomActivityCenter.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RoomActivityCenter

class ReceiveRewardRequest(actKey: String?, src: String?) : BaseApiRequest<RoomActivityCenter>() {
    init {
        mParams.put("actKey",actKey)
        mParams.put("src",src)
    }

    override fun getPath(): String {
        return "/api/voice/activity/receiveReward"
    }
}
