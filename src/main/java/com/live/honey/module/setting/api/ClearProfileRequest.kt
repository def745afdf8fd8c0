package com.live.honey.module.setting.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ClearProfileRequest(
    clearAccount: Boolean = false // Parameter clearAccount, defaults to false.
) : BaseApiRequest<BaseApiBean>() {
    /**
     * The flag is sent as the text "true" or "false", and is "false" unless the caller passes
     * true.
     */
    init {
        // Initialize the request parameters in the primary constructor with the clearAccount flag.
        mParams["clearAccount"] = clearAccount.toString()
    }

    override fun getPath(): String = "/api/profile/clear" // API path

    override fun isSupportV2(): Boolean = true // Whether to support V2.
}
