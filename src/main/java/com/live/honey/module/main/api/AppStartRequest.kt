/*
 * Declares the app start call, whose reply is typed as MainDataBean, and opts it into the base
 * class's V2 handling.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.MainDataBean

class AppStartRequest : KTBaseApiRequest<MainDataBean>() {
    override fun getPath(): String {
        return "/api/app/appStart"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
