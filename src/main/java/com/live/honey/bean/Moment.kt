/*
 * A Serializable moment record whose hash depends only on momentId.
 */
package com.live.honey.bean

import java.io.Serializable
import java.util.Objects

data class Moment(
    val momentId: String? = null,
    val type: Int = 0,
    val createTime: Long = 0,
    val content: String? = null,
    val imgList: List<ImageFile>? = null,
    var moreTextState: Int = 0,
    val link: MomentLink? = null
) : Serializable {

    // Hash by id only
    override fun hashCode(): Int {
        // Changing moreTextState leaves the hash unchanged, and the generated equals still
        // compares every field.
        return Objects.hash(momentId)
    }
}
