/*
 * Fetches the current user's own profile, sending only src, which is an empty string when omitted.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.PersonalInfo

/**
 * 描述：拿个人的profile
 **/
class PersonalProfileRequest(src: String? = "") : BaseApiRequest<PersonalInfo>() {

    init {
        mParams["src"] = src
    }

    override fun getPath(): String {
        return "/api/profile/self"
    }

    override fun isSupportV2() = true
}
