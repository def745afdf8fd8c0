/*
 * Fetches one page of a moment's comments, paged by the last creation time seen.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.CommentData

class MomentCommentListRequest(momentId: String?, lastCreateTime: Long?) : KTBaseApiRequest<BasePaging<CommentData>>() {

    override fun getPath(): String = "/api/moment/commentList"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["momentId"] = momentId
        // A null cursor is sent as the text "null" because toString on a null Long returns that
        // string.
        mParams["lastCreateTime"] = lastCreateTime.toString()
    }
}
