/*
 * Sends a groupId to leaveGroup and reads the reply as a plain BaseApiBean.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class GroupMemberLeaveRequest(groupId: String) : KTBaseApiRequest<BaseApiBean>() {

    init {
        mParams.put("groupId", groupId)
    }

    override fun getPath(): String {
        return "/api/chat/leaveGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
