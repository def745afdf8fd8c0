/*
 * Session-authenticated request to the app-twin endpoint, whose response is parsed as a page of
 * strings.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging

class AppTwinRequest : KTBaseApiRequest<BasePaging<String>>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
       return "/api/app/appTwin"

    }


}
