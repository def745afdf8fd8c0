/*
 * Requests the selectable areas for a home country and parses them as a RegisterSelectAreaBean.
 */
package com.live.honey.module.regist.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RegisterSelectAreaBean
import com.live.honey.util.lang.LocalManageUtil

class SelectAreaRequest(homeCountry: String?): BaseApiRequest<RegisterSelectAreaBean>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/profile/selectArea"
    }

    init {
        // A null country leaves the key out, but systemLang is added in every case.
        if (homeCountry != null) {
            mParams.put("homeCountry", homeCountry)
        }
        mParams.put("systemLang", LocalManageUtil.getSystemCurrentLanguage())
    }

}
