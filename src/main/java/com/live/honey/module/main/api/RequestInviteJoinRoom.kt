/*
 * Asks the recommend room path for a room, putting the given value under the remoteUid key with no
 * null substitution.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class RequestInviteJoinRoom(joinRoom: String?) :BaseApiRequest<BaseApiBean>()  {
    init {
        mParams["remoteUid"] = joinRoom
    }
    override fun getPath(): String {
        return "/api/voice/room/recommendRoom"
    }
}
