/*
 * Wraps the phone-number server requests in suspend functions that each return a ResultData
 * holding a Triple of an int, an optional message and a typed payload. Methods that take a phone
 * number, prefix or verify code first check the inputs they require. When one is missing they
 * return ResultData.Failed(-1, ...) without building a request. The remaining inputs, and the
 * methods with nothing to check, go straight into the request. The class keeps no state, so calls
 * can come in any order and from a fresh instance, as PhoneViewModelFactory creates one per view
 * model.
 */
package com.live.honey.module.phone

import android.text.TextUtils
import com.live.honey.base.request.ResultData
import com.live.honey.bean.LoginBean
import com.live.honey.bean.phone.PhoneBindIndexData
import com.live.honey.bean.phone.PhoneBindRewardData
import com.live.honey.bean.phone.PhoneCountryListsData
import com.live.honey.bean.phone.PhoneData
import com.live.honey.module.phone.request.BindIndexRequest
import com.live.honey.module.phone.request.BindPhoneRequest
import com.live.honey.module.phone.request.ChangeBindRequest
import com.live.honey.module.phone.request.LoginPhoneRequest
import com.live.honey.module.phone.request.PhoneBindRewardRequest
import com.live.honey.module.phone.request.PhoneCountryListRequest
import com.live.honey.module.phone.request.ReleaseBindRequest
import com.live.honey.module.phone.request.SendVerifyCodeRequest
import com.live.honey.module.phone.request.VerifyPhoneRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.lifeholder.ILifeHoldable

class PhoneRepository {
    companion object{
        /**
         * True only for 1, 2 and 4. In PhoneVerifyCodeActivity these values open the login, bind
         * and change-bind fragments, so isBindType(3) or isBindType(5) is false.
         */
        fun isBindType(type: Int) = (type == 1 || type == 2 || type == 4)
    }

    /**
     * Checks phone, then prefix, then verifyCode, and the first one that is null or empty picks
     * the message. For example, bindPhone(null, null, "1234") fails with "phone is null". A string
     * of spaces is not empty to TextUtils.isEmpty and is sent as is.
     */
    suspend fun bindPhone(phone: String?,prefix: String?,verifyCode: String?): ResultData<Triple<Int, String?, PhoneData?>> {
        return if (TextUtils.isEmpty(phone)) {
            ResultData.Failed(-1, "phone is null")
        }else if(TextUtils.isEmpty(prefix)){
            ResultData.Failed(-1, "prefix is null")
        }else if(TextUtils.isEmpty(verifyCode)){
            ResultData.Failed(-1, "verifyCode is null")
        } else {
            BindPhoneRequest(phone, prefix, verifyCode).execute2()
        }
    }

    /**
     * Same checks in the same order as bindPhone, but on success it sends a ChangeBindRequest
     * instead.
     */
    suspend fun changeBind(phone: String?,prefix: String?,verifyCode: String?): ResultData<Triple<Int, String?, PhoneData?>> {
        return if (TextUtils.isEmpty(phone)) {
            ResultData.Failed(-1, "phone is null")
        }else if(TextUtils.isEmpty(prefix)){
            ResultData.Failed(-1, "prefix is null")
        }else if(TextUtils.isEmpty(verifyCode)){
            ResultData.Failed(-1, "verifyCode is null")
        } else {
            ChangeBindRequest(phone, prefix, verifyCode).execute2()
        }
    }

    suspend fun bindIndex(type: Int?): ResultData<Triple<Int, String?, PhoneBindIndexData?>> {
        return BindIndexRequest(type).execute2()
    }

    suspend fun phoneCountryList(): ResultData<Triple<Int, String?, PhoneCountryListsData?>> {
        return PhoneCountryListRequest ().execute2()
    }

    /**
     * Only phone and prefix are checked; sendType may be null and is passed through. Unlike the
     * other calls, this one runs via executeInternal(null, false) rather than execute2.
     */
    suspend fun sendVerifyCode(phone: String?,prefix: String?,sendType: Int?,language: String,appsflyerId: String): ResultData<Triple<Int, String?, BaseApiBean?>> {
        return if (TextUtils.isEmpty(phone)) {
            ResultData.Failed(-1, "phone is null")
        }else if(TextUtils.isEmpty(prefix)){
            ResultData.Failed(-1, "prefix is null")
        }else{
            SendVerifyCodeRequest(phone, prefix, sendType, language, appsflyerId).executeInternal(null, false)
        }
    }

    /**
     * Only phone and prefix are checked. code and refCode reach the request as given, null
     * included.
     */
    suspend fun loginPhone(phone: String?, prefix: String?, code: String?,refCode: String?,language: String,imei: String): ResultData<Triple<Int, String?, LoginBean?>> {
        return if (TextUtils.isEmpty(phone)) {
            ResultData.Failed(-1, "phone is null")
        }else if(TextUtils.isEmpty(prefix)){
            ResultData.Failed(-1, "prefix is null")
        }else{
            LoginPhoneRequest(phone, prefix, code, refCode, language, imei).execute2()
        }
    }

    /**
     * The only call here that hands a holdable to execute2.
     */
    suspend fun phoneBindReward(holdable: ILifeHoldable?): ResultData<Triple<Int, String?, PhoneBindRewardData?>> {
        return PhoneBindRewardRequest().execute2(holdable)
    }

    suspend fun releaseBind(phone: String?,prefix: String?,verifyCode: String?): ResultData<Triple<Int, String?, BaseApiBean?>> {
        return if (TextUtils.isEmpty(phone)) {
            ResultData.Failed(-1, "phone is null")
        }else if(TextUtils.isEmpty(prefix)){
            ResultData.Failed(-1, "prefix is null")
        }else if(TextUtils.isEmpty(verifyCode)){
            ResultData.Failed(-1, "verifyCode is null")
        }else{
            ReleaseBindRequest(phone,prefix,verifyCode).execute2()
        }
    }


    /**
     * verifyCode is the only input checked, and no phone or prefix is sent with this request.
     */
    suspend fun verifyPhone(verifyCode: String?,type: Int?): ResultData<Triple<Int, String?, BaseApiBean?>> {
        return if(TextUtils.isEmpty(verifyCode)){
            ResultData.Failed(-1, "verifyCode is null")
        }else{
            VerifyPhoneRequest(verifyCode,type).execute2()
        }
    }

}
