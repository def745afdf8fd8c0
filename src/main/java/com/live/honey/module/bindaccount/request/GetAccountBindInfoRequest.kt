/*
 * Request to the fixed bind info path, which yields AccountBindInfoData through KTBaseApiRequest
 * and reports V2 support.
 */
package com.live.honey.module.bindaccount.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.bindaccount.AccountBindInfoData

class GetAccountBindInfoRequest : KTBaseApiRequest<AccountBindInfoData>() {

    override fun getPath(): String {
        return "/api/user/bind/bindInfo"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
