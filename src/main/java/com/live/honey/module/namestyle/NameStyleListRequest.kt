/*
 * Describes the v2 API request that fetches the nickname style list and returns a
 * NameStyleDataBean.
 */
package com.live.honey.module.namestyle

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.NameStyleDataBean

class NameStyleListRequest : BaseApiRequest<NameStyleDataBean>() {

    override fun isSupportV2(): Boolean = true

    override fun getPath(): String{
        return "/api/app/getNicknameStyleList"
    }
}
