/*
 * Invites the user given by remoteId onto the mic; the id goes into mParams, the reply is
 * EmptyResult, and isSupportV2 returns true.
 */
package com.live.honey.live.request

import com.live.honey.bean.EmptyResult
import com.live.honey.live.base.BaseLiveRequest

/**
 * note: 邀请上麦
 */
class MemberInviteRequest(
    remoteId: String?
) : BaseLiveRequest<EmptyResult>() {

    override fun getPath(): String {
        return "/api/room/inviteMember"
    }

    init {
        mParams.put("remoteId", remoteId)
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
