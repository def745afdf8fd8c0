/*
 * Immutable pair of a show flag and a count, with generated equals and copy.
 */
package com.live.honey.bean.im

data class ChatAnchorTaskEntranceData(
    val isShow: Boolean,
    val count: Int
)
