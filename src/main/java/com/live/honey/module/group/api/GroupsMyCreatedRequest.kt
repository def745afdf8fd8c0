/*
 * Requests the current user's created groups from getMyCreateGroups with no parameters, not even
 * an offset.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.group.GroupInfo

class GroupsMyCreatedRequest : KTBaseApiRequest<BasePaging<GroupInfo?>>() {

    override fun getPath(): String {
        return "/api/chat/getMyCreateGroups"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
