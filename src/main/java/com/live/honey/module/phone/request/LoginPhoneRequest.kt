/*
 * Builds the phone login request returning LoginBean; phone, prefix, deviceId and openAnmsId are
 * always set, while verifyCode and password are each optional.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.LoginBean

class LoginPhoneRequest(phone: String?, phonePrefix: String?, verifyCode: String?, password: String?, deviceId: String, openAnmsId: String) : KTBaseApiRequest<LoginBean>() {
    init {
        mParams["phone"] = phone
        mParams["phonePrefix"] = phonePrefix
        // A null code or password leaves its key out of the params, so one class covers code login
        // and password login.
        if (verifyCode!=null){
            mParams["verifyCode"] = verifyCode
        }
        if (password!=null){
            mParams["password"] = password
        }
        mParams["deviceId"] = deviceId
        mParams["openAnmsId"] = openAnmsId
    }

    override fun getPath(): String {
        return "/api/login/phone"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
