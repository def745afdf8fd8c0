/*
 * Builds a voice room creation request from a title, an optional cover and an optional background
 * id.
 */
package com.live.honey.live.request

import com.live.honey.account.SimpleUser
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CreateRoomBean

//创建房间接口
class CreateRoomRequest(title:String?, cover:String?=null, backgroundId:String? =null): BaseApiRequest<CreateRoomBean>() {
    override fun getPath(): String =
        "/api/voice/room/create"

    init {
        mParams["title"] = title

        // A null or empty cover falls back to the current user's avatar. It falls back to an empty
        // string when there is no user or no avatar.
        mParams["cover"] = if(cover.isNullOrEmpty()) SimpleUser.getUser()?.avatar ?: "" else cover
        // backgroundId is sent only when it is non-null.
        if(backgroundId !=null){
            mParams["backgroundId"] = backgroundId
        }
    }

}
