/*
 * Callbacks for comment clicks, replies and user taps.
 */
package com.live.honey.module.feed.listener

import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User

interface MomentCommentListener {
    /**
     * Both arguments default to null, so callers may omit either.
     */
    fun clickComment(bean: MomentBean? = null, data: CommentData? = null)
    fun onReplyComment(id: String?, bean: MomentBean?, data: CommentData?)
    fun onClickUser(user: User?)
}
