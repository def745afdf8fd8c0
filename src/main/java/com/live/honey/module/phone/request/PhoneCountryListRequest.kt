/*
 * Fetches the selectable phone country list as PhoneCountryListsData; it takes no params and opts
 * into V2.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.phone.PhoneCountryListsData

class PhoneCountryListRequest : KTBaseApiRequest<PhoneCountryListsData>() {
    override fun getPath(): String {
        return "/api/user/phone/phoneCountrySelectList"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
