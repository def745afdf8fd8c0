/*
 * Builds a V2 request for the user-in-room data of the given user, whose id is sent as uid.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.guild.UserInRoomBean

class UserInRoomRequest(id: String?) : BaseApiRequest<UserInRoomBean>() {
    init {
        mParams["uid"] = id
    }

    override fun getPath() = "/api/room/getUserInRoom"
    override fun isSupportV2(): Boolean = true
}
