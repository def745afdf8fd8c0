/*
 * Asks the server to send a code to the email, tagged with type, stage and the device identifiers.
 * The reply is parsed only as a BaseApiBean.
 */
package com.live.honey.module.bindaccount.email.request

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 发送邮箱验证码，用于绑定邮件、登录
 */
class SendEmailVerifyCodeRequest(
                                 email: String?,
                                 type :Int?,
                                 stage:Int?,
                                 deviceId : String,//设备唯一ID DeviceOnlyIdManager
                                 openAnmsId: String,//Anms id DeviceOnlyIdManager

                                 ) : KTBaseApiRequest<BaseApiBean>() {

    init {
        mParams["email"] = email
        // String templates turn a null Int into the text "null", so type and stage are always
        // present; for example, type null with stage 1 sends "null" and "1".
        mParams["type"] = "$type"
        mParams["stage"] = "$stage"
        mParams["deviceId"] = deviceId
        mParams["openAnmsId"] = openAnmsId
    }


    override fun getPath(): String = "/api/user/email/sendVerifyCode"


    override fun isSupportV2(): Boolean {
        return true
    }

    companion object
}
