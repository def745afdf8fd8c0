/*
 * Asks the server to send a verification code; type is stringified, so a null type goes out as
 * "null", while deviceId and openAnmsId are non-null and always present.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class SendVerifyCodeRequest(phone: String?, phonePrefix: String?, type: Int?, deviceId: String, openAnmsId: String) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams["phone"] = phone
        mParams["phonePrefix"] = phonePrefix
        mParams["type"] = type.toString()
        mParams["deviceId"] = deviceId
        mParams["openAnmsId"] = openAnmsId
    }
    override fun getPath(): String {
        return "/api/user/phone/sendVerifyCode"
    }
    override fun isSupportV2(): Boolean {
        return true
    }
}
