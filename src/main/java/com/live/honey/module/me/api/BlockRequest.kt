/*
 * Blocks a user. On success, the returned relationship is written for that remoteId through
 * TableUtil.resetUserStatus, before the base class handles the result.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BlockResult
import com.live.honey.module.cloudim.table.TableUtil

/**
 * 描述：屏蔽用户
 **/
class BlockRequest(remoteId: String?) : BaseApiRequest<BlockResult>() {

    init {
        mParams["remoteId"] = remoteId
    }

    override fun performSuccess(code: Int, result: BlockResult?) {
        result?.let {
            val requestCode = it.relationship

            // The constructor argument is not a property, so the id is read back from the params
            // map.
            val chatRemoteId = mParams["remoteId"]

            TableUtil.resetUserStatus(chatRemoteId, requestCode)
        }
        super.performSuccess(code, result)
    }

    override fun getPath(): String {
        return "/api/relation/block"
    }

    override fun isSupportV2() = true
}
