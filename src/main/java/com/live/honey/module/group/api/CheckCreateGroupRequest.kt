/*
 * Declares a request with no parameters to the checkCreateGroup path, whose reply is parsed as
 * CheckCreateGroupData.
 */
package com.live.honey.module.group.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.group.CheckCreateGroupData

class CheckCreateGroupRequest : KTBaseApiRequest<CheckCreateGroupData>() {

    override fun getPath(): String {
        return "/api/chat/checkCreateGroup"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
