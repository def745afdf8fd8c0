/*
 * Builds the phone-binding request: phone, prefix and verify code go into mParams at construction,
 * nulls included, and the response is parsed as PhoneData.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.phone.PhoneData

class BindPhoneRequest(phone: String?, phonePrefix: String?, verifyCode: String?) : KTBaseApiRequest<PhoneData>() {
    init {
        mParams["phone"] = phone
        mParams["phonePrefix"] = phonePrefix
        mParams["verifyCode"] = verifyCode
    }

    override fun getPath(): String {
        return "/api/user/phone/bindPhone"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
