/*
 * Removes a user from the block list. On success, the returned relationship is written for
 * remoteId through TableUtil.updateUserStatus, not the reset call used for blocking.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BlockResult
import com.live.honey.module.cloudim.table.TableUtil

/**
 * 描述：将指定用户移除屏蔽列表
 **/
class UnBlockRequest(remoteId: String?) : BaseApiRequest<BlockResult>() {

    init {
        mParams["remoteId"] = remoteId
    }

    override fun performSuccess(code: Int, result: BlockResult?) {
        result?.let {
            val requestCode = it.relationship

            // Read from the params map because the constructor argument is not kept as a property.
            val chatRemoteId = mParams["remoteId"]

            TableUtil.updateUserStatus(chatRemoteId, requestCode)
        }
        super.performSuccess(code, result)
    }

    override fun getPath(): String {
        return "/api/relation/unBlock"
    }

    override fun isSupportV2() = true
}
