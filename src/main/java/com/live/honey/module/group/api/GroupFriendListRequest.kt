/*
 * Pages the users offered for a group from selectUserList; a null group id is sent as an empty
 * string and the offset as decimal text.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.group.GroupFriendData

class GroupFriendListRequest(gid: String?, offset: Int) : KTBaseApiRequest<BasePaging<GroupFriendData?>>() {

    init {
        mParams.put("groupId", gid ?: "")
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/chat/selectUserList"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
