/*
 * Removes the user given by remoteId from the mic list, putting the id into mParams, expecting
 * EmptyResult and returning true from isSupportV2.
 */
package com.live.honey.live.request

import com.live.honey.bean.EmptyResult
import com.live.honey.live.base.BaseLiveRequest

class MemberRemoveRequest(remoteId : String?) : BaseLiveRequest<EmptyResult>() {


    override fun getPath(): String {
        return "/api/room/removeMember"
    }

    init {
        mParams.put("remoteId",remoteId)
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
