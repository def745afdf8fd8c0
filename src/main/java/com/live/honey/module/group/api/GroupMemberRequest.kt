/*
 * Pages a group's members from getGroupUsers; the offset is sent as decimal text and each page is
 * a BasePaging of nullable User.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.User

class GroupMemberRequest(gid: String, offset: Int) : KTBaseApiRequest<BasePaging<User?>>() {

    init {
        mParams.put("groupId", gid)
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/chat/getGroupUsers"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
