/*
 * Fetches profiles for several users in one call. The ids are sent as one JSON array string built
 * by Gson, such as ["a","b"]; an empty list sends "[]".
 */
package com.live.honey.module.me.api

import com.google.gson.Gson
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.UserPatch

/**
 * 描述：批量获取用户资料
 **/
class UserInfoRequest(remoteIds: ArrayList<String>) : BaseApiRequest<UserPatch>() {

    init {
        mParams["remoteIds"] = Gson().toJson(remoteIds)
    }

    override fun getPath(): String {
        return "/api/chat/getUserProfileBatch"
    }

    override fun isSupportV2() = true
}
