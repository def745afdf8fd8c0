/*
 * Sends the email and code to the bind-email path and parses the reply as BindEmailData.
 */
package com.live.honey.module.bindaccount.email.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.bindaccount.BindEmailData

/**
 * 绑定邮件 邮箱验证码校验
 */
class BindEmailRequest(email: String?, verifyCode: String?) : KTBaseApiRequest<BindEmailData>() {

    /**
     * Both keys are always set; the repository rejects empty values before this runs.
     */
    init {
        mParams["email"] = email
        mParams["verifyCode"] = verifyCode
    }


    override fun getPath(): String = "/api/user/email/bindEmail"


    override fun isSupportV2(): Boolean {
        return true
    }
}
