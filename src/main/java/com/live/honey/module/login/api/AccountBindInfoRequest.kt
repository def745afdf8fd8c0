/*
 * Session-authenticated request that fetches the current user's account binding info as
 * DeviceAccountData from the profile endpoint.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.DeviceAccountData

class AccountBindInfoRequest : BaseApiRequest<DeviceAccountData>() {

    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/profile/accountBindInfo"
    }


}
