/*
 * Fetches profile honor data with no parameters and no isSupportV2 override, so the base class
 * default applies.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ProfileHonorBean

/**
 * 描述：用户主页的头衔数据
 **/
class ProfileHonerRequest() : BaseApiRequest<ProfileHonorBean>() {

    override fun getPath(): String {
        return "/api/user/profile/honor"
    }
}
