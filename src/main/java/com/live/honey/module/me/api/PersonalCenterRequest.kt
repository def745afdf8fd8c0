/*
 * Fetches the current user's personal-center info; it puts nothing into mParams.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.PersonalCenterInfo

/**
 * 描述：获取个人中心信息
 **/
class PersonalCenterRequest() : BaseApiRequest<PersonalCenterInfo>() {

    override fun getPath(): String {
        return "/api/profile/center"
    }

    override fun isSupportV2() = true

}
