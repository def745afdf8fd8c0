/*
 * Checks for an empty email, then builds the matching request object and awaits it. This covers
 * three calls: binding an email, email login and sending a verify code. Each returns a ResultData
 * whose Success holds a Triple, with the response bean in third place. Bind and login go through
 * execute2, while sending a code goes through awaitResultWithFlag.
 */
package com.live.honey.module.bindaccount.email

import android.text.TextUtils
import com.live.honey.bean.LoginBean
import com.live.honey.bean.bindaccount.BindEmailData
import com.live.honey.base.request.ResultData
import com.live.honey.base.request.awaitResultWithFlag
import com.live.honey.module.bindaccount.email.request.BindEmailRequest
import com.live.honey.module.bindaccount.email.request.EmailLoginRequest
import com.live.honey.module.bindaccount.email.request.SendEmailVerifyCodeRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 邮箱绑定前要获取验证码
 */
class EmailBindRepository {
    /**
     * 邮箱绑定登录账号 邮箱验证码校验
     */
    suspend fun bindEmail( email: String?, verifyCode: String?): ResultData<Triple<Int, String?, BindEmailData?>> {
        // TextUtils.isEmpty is true for both null and "", so either one returns Failed(-1, "email
        // is null") without building any request.
        if (TextUtils.isEmpty(email)) return ResultData.Failed(-1, "email is null")
        if (TextUtils.isEmpty(verifyCode)) return ResultData.Failed(-1, "verifyCode is null")
        val bindEmailRequest = BindEmailRequest(email, verifyCode);
        return bindEmailRequest.execute2()
    }


    /**
     * Only the email is checked here; verifyCode and password may each be null, and
     * EmailLoginRequest leaves a null one out of its parameters.
     */
    suspend fun emailLogin( email: String?, verifyCode: String?, password: String?, deviceId:String, openAnmsId:String): ResultData<Triple<Int, String?, LoginBean?>> {
        if (TextUtils.isEmpty(email)) return ResultData.Failed(-1, "email is null")
        val emailLoginRequest = EmailLoginRequest(email,verifyCode,password,deviceId,openAnmsId);
        return emailLoginRequest.execute2()
    }


    suspend fun sendVerifyCode(email: String?,type:Int?,stage:Int?, deviceId:String, openAnmsId:String): ResultData<Triple<Int, String?, BaseApiBean?>> {
        if (TextUtils.isEmpty(email)) return ResultData.Failed(-1, "email is null")
        val sendEmailVerifyCodeRequest = SendEmailVerifyCodeRequest(email,type,stage,deviceId,openAnmsId);
        // Unlike the other two calls, this one awaits the request with flag set to false.
        return sendEmailVerifyCodeRequest.awaitResultWithFlag(flag = false)
    }

}
