/*
 * Asks the server to predict the user's home area during registration, sending the phone's country
 * code and the system language, and parses the reply as a PredictionAreaBean.
 */
package com.live.honey.module.regist.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.PredictionAreaBean
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.app.AppContext

/**
 * 注册页面 预测归属地
 */
class PredictionUserArea : BaseApiRequest<PredictionAreaBean>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String = "/api/profile/predictionUserArea"

    init {
        val phoneCountry = AppContext.getCountryCode()
        // When AppContext has no country code the key is left out and only systemLang is sent.
        if (phoneCountry != null) {
            mParams.put("phoneCountry", phoneCountry)
        }
        mParams.put("systemLang", LocalManageUtil.getSystemCurrentLanguage())
    }
}
