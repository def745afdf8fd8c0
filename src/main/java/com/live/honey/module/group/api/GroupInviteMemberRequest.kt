/*
 * Sends a groupId plus the invited uids, serialized by Gson into one JSON string, to inviteGroup;
 * the reply is read as a plain BaseApiBean.
 */
package com.live.honey.module.group.api

import com.google.gson.Gson
import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class GroupInviteMemberRequest(groupId: String, uidList: MutableList<String>?) : KTBaseApiRequest<BaseApiBean>() {

    init {
        mParams.put("groupId", groupId)
        mParams.put("uidList", Gson().toJson(uidList))
    }

    override fun getPath(): String {
        return "/api/chat/inviteGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
