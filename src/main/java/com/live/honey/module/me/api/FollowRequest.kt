/*
 * Follows a user. On a non-null result, the returned relationship for remoteId is written to the
 * local table through TableUtil.updateUserStatus before the base class runs.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.FollowResult
import com.live.honey.module.cloudim.table.TableUtil

/**
 * 描述：关注某个用户
 **/
class FollowRequest(remoteId: String?, src: String?, callId: String?) : BaseApiRequest<FollowResult>() {

    init {
        mParams["remoteId"] = remoteId
        // src and callId are added only when non-null, so a null leaves the key out rather than
        // storing null.
        if (src != null) {
            mParams["src"] = src
        }
        if (callId != null) {
            mParams["callId"] = callId
        }
    }

    override fun performSuccess(code: Int, result: FollowResult?) {
        result?.let {
            val requestCode = it.relationship

            val chatRemoteId = mParams["remoteId"]

            TableUtil.updateUserStatus(chatRemoteId, requestCode)
        }
        super.performSuccess(code, result)
    }

    override fun getPath(): String {
        return "/api/relation/follow"
    }

    override fun isSupportV2() = true

    companion object
}
