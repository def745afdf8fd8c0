/*
 * Accepts a pending mic request at a fixed path with no parameters, expecting EmptyResult and
 * returning true from isSupportV2.
 */
package com.live.honey.live.request

import com.live.honey.bean.EmptyResult
import com.live.honey.live.base.BaseLiveRequest

/**
 * note:同意上麦请求
 */
class MemberAcceptRequest(): BaseLiveRequest<EmptyResult>() {

    override fun getPath(): String {
        return "/api/room/acceptMember"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

}
