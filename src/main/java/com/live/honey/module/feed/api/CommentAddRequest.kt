/*
 * Builds the request that posts a new comment on a moment, or a reply to an existing comment, and
 * returns the created comment.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.CommentBean

/**
 * 新增评论
 * @param replyCommentId 如果要回复其他人的评论，该字段填对应评论的id
 * @param replyUid 如果回复其他人的评论，该字段填对应评论人id
 */
class CommentAddRequest(momentId: String?, replyUid: String?, replyCommentId: String?, text: String?) : KTBaseApiRequest<CommentBean>() {

    override fun getPath(): String = "/api/moment/addComment"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["momentId"] = momentId
        // The reply fields are added only when non-null, so a plain comment sends neither key.
        replyUid?.let {
            mParams["replyUid"] = replyUid
        }
        replyCommentId?.let {
            mParams["replyCommentId"] = replyCommentId
        }
        mParams["text"] = text
    }
}
