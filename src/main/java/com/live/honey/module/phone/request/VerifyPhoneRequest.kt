/*
 * Checks a verification code on the verifyPhone path, sending only the code and type and no phone
 * number; a null type is sent as "null".
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VerifyPhoneRequest(verifyCode: String?, type: Int?) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams["verifyCode"] = verifyCode
        mParams["type"] = type.toString()
    }

    override fun getPath(): String {
        return "/api/user/phone/verifyPhone"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
