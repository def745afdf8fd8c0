/*
 * Fetches the registration tag list from the profile tag path with no parameters and parses it
 * into RegisterTagsBean.
 */
package com.live.honey.module.regist.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.RegisterTagsBean

/**
 * 注册获取标签列表
 */
class RegisterTagListRequest : BaseApiRequest<RegisterTagsBean>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String = "/api/profile/getTagList"
}
