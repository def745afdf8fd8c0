/*
 * Sends the id of a closed ad, with V2 handling switched on.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class CloseAdRequest(adId: String?) : KTBaseApiRequest<BaseApiBean>() {
    init {
        // A null id is sent as an empty string rather than null.
        mParams["adId"] = adId ?: ""
    }
    override fun getPath(): String {
        return "/api/app/closeAd"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
