/*
 * Fetches extended profile data for remoteId through BaseApiRequest, putting the id into mParams
 * and parsing the reply as ProfileExtBean.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.ProfileExtBean

class ProfileExtRequest(remoteId: String?) : BaseApiRequest<ProfileExtBean>() {
    override fun getPath(): String {
        return "/api/voice/room/profileExt";
    }

    init {
        mParams.put("remoteId", remoteId)
    }

}
