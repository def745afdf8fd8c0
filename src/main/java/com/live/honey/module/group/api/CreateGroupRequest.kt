/*
 * Sends the member uid list to the createGroup path and parses the reply as CreateGroupData.
 */
package com.live.honey.module.group.api

import com.google.gson.Gson
import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.group.CreateGroupData

class CreateGroupRequest(uidList: MutableList<String>?) : KTBaseApiRequest<CreateGroupData>() {

    init {
        // A null list serializes to the text null, not to an empty array.
        mParams.put("uidList", Gson().toJson(uidList))
    }

    override fun getPath(): String {
        return "/api/chat/createGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
