/*
 * Serializable comment batch where lists starts empty, hasNext false and enable true.
 */
package com.live.honey.bean

import java.io.Serializable

data class Comment(
    var count: Int = 0,
    var lists: MutableList<CommentData>? = mutableListOf(),
    var hasNext: Boolean? = false,
    var enable: Boolean? = true
) : Serializable
