/*
 * Sends a groupId to the deleteGroup path; the reply is read only as a plain BaseApiBean.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class GroupDissolveRequest(groupId: String) : KTBaseApiRequest<BaseApiBean>() {

    init {
        mParams.put("groupId", groupId)
    }

    override fun getPath(): String {
        return "/api/chat/deleteGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
