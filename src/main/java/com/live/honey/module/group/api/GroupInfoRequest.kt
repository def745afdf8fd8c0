/*
 * Fetches one group's details from getGroupInfo by groupId, parsed as GroupInfoData, the same type
 * an edit returns.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.group.GroupInfoData

class GroupInfoRequest(groupId: String?) : KTBaseApiRequest<GroupInfoData>() {

    init {
        mParams.put("groupId", groupId)
    }

    override fun getPath(): String {
        return "/api/chat/getGroupInfo"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
