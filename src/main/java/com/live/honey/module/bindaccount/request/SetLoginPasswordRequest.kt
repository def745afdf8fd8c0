/*
 * Request to the fixed set password path, which sends the given password as a parameter, yields
 * SetPasswordData and reports V2 support.
 */
package com.live.honey.module.bindaccount.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.bindaccount.SetPasswordData

class SetLoginPasswordRequest(password: String?) : KTBaseApiRequest<SetPasswordData>() {

    init {
        // The password goes into the inherited parameter map under the key password, unchecked
        // here.
        mParams["password"] = password
    }

    override fun getPath(): String {
        return "/api/user/bind/setLoginPassword"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
