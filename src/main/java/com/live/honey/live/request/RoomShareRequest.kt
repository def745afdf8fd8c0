/*
 * Shares the room, sending targetId as either groupId or remoteId depending on type; any other
 * type, including the default null, adds no target parameter.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class RoomShareRequest(type: String?=null, targetId: String?=null) : BaseLiveRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/voice/share/share"
    }

    init {
        // "2": share to a group, "1": share to a user
        if (type=="2") mParams.put("groupId",targetId)
        else if (type=="1") mParams.put("remoteId",targetId)
    }

}
