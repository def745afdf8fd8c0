/*
 * Pages the groups a given uid has joined from getUserJoinGroups; the offset is sent as decimal
 * text and each page is a BasePaging of nullable GroupInfo.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.group.GroupInfo

class GroupsMyJoinedRequest(uid: String, offset: Int) : KTBaseApiRequest<BasePaging<GroupInfo?>>() {

    init {
        mParams.put("uid", uid)
        mParams.put("offset", offset.toString())
    }

    override fun getPath(): String {
        return "/api/chat/getUserJoinGroups"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
