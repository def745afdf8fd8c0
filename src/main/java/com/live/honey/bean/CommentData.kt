/*
 * Describes one comment on a moment, optionally replying to another user, and is
 * Java-serializable.
 */
package com.live.honey.bean

import java.io.Serializable

data class CommentData(
    var commentId: String? = null,
    var momentId: String? = null,
    var user: User? = null,
    var replyUser: User? = null,
    var text: String? = null,
    var createTime: Long? = 0,
) : Serializable
