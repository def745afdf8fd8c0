/*
 * Builds the request that deletes one comment by its id, parsing the reply as the base result
 * bean.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class CommentDelRequest(commentId : String?) : KTBaseApiRequest<BaseApiBean>() {

    override fun getPath(): String = "/api/moment/delComment"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["commentId"] = commentId
    }
}
