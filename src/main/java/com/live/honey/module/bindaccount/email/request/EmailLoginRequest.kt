/*
 * Builds the email login call from a code, a password or both, plus the two device identifiers,
 * and parses the reply as LoginBean.
 */
package com.live.honey.module.bindaccount.email.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.LoginBean

/**
 * 请求登录
 */
class EmailLoginRequest(email: String?, verifyCode: String?, password: String?,
                        deviceId : String,//设备唯一ID DeviceOnlyIdManager
                        openAnmsId: String,//Anms id DeviceOnlyIdManager
                        ) : KTBaseApiRequest<LoginBean>() {

    init {
        mParams["email"] = email
        // A null code or password is left out of the map entirely, so callers can send just one of
        // them.
        if(verifyCode!=null){
            mParams["verifyCode"] = verifyCode
        }
        if(password!=null){
            mParams["password"] = password
        }
        // The view model passes an empty string here when DeviceOnlyIdManager has no value.
        mParams["deviceId"] = deviceId
        mParams["openAnmsId"] = openAnmsId
    }


    override fun getPath(): String = "/api/login/email"


    override fun isSupportV2(): Boolean {
        return true
    }
}
