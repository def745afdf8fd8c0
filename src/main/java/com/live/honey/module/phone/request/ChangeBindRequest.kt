/*
 * Sends phone, prefix and verify code to the changeBind path, with the same param set and
 * PhoneData response as the bind request; nulls are put into mParams as they are.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.phone.PhoneData

class ChangeBindRequest(phone: String?, phonePrefix: String?, verifyCode: String?) : KTBaseApiRequest<PhoneData>() {
    init {
        mParams["phone"] = phone
        mParams["phonePrefix"] = phonePrefix
        mParams["verifyCode"] = verifyCode
    }

    override fun getPath(): String {
        return "/api/user/phone/changeBind"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
