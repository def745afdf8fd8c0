/*
 * Sends group edits to editGroup. groupId is put as given, while name and isMute are added only
 * when non-null, so absent fields are not sent.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.group.GroupInfoData

class GroupInfoEditRequest(groupId: String?, name: String?, isMute: Int?) : KTBaseApiRequest<GroupInfoData>() {

    init {
        mParams.put("groupId", groupId)
        name?.run { mParams.put("name", name) }
        isMute?.run { mParams.put("isMute", isMute.toString()) }
    }

    override fun getPath(): String {
        return "/api/chat/editGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
