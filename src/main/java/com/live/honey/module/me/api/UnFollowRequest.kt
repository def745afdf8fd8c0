/*
 * Unfollows remoteId. On a non-null result, the returned relationship is written to the local
 * table before the base performSuccess runs.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.FollowResult
import com.live.honey.module.cloudim.table.TableUtil

/**
 * 描述：取消对指定用户的关注
 **/
class UnFollowRequest @JvmOverloads constructor(remoteId: String?, src: String? = "") : BaseApiRequest<FollowResult>() {

    init {
        mParams["remoteId"] = remoteId
        mParams["src"] = src
    }

    override fun performSuccess(code: Int, result: FollowResult?) {
        result?.let {
            val requestCode = it.relationship

            val chatRemoteId = mParams["remoteId"]

            TableUtil.updateUserStatus(chatRemoteId, requestCode)
        }
        // The base handler runs even when the result is null, after any table update.
        super.performSuccess(code, result)
    }

    override fun getPath(): String {
        return "/api/relation/unFollow"
    }

    override fun isSupportV2() = true
}
