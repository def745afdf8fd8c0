/*
 * Sets VIP share visibility. The Int status is sent as its decimal string, so 1 becomes "1".
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class SetVipShareVisibleRequest(visibleStatus: Int) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["visibleStatus"] = visibleStatus.toString()
    }

    override fun getPath(): String {
        return "/api/voice/vip/setVipShareVisible"
    }

}
