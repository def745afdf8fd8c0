/*
 * Fetches another user's profile by remoteId and src. @JvmOverloads gives Java a one-argument
 * constructor that sends an empty src.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.OtherUserWrapper

/**
 * 描述：拿指定用户的profile
 **/
class OtherProfileRequest @JvmOverloads constructor(remoteId: String?,src: String? = "") : BaseApiRequest<OtherUserWrapper>() {

    init {
        mParams["remoteId"] = remoteId
        mParams["src"] = src
    }

    override fun getPath(): String {
        return "/api/profile/other"
    }

    override fun isSupportV2() = true
}
