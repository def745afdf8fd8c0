/*
 * Operation record whose nullable type is matched against the copy, recall and delete constants.
 */
package com.live.honey.live.bean

data class ChatOperateData(
    var type: Int? = 0,
    var content: String? = null
) {
    companion object {
        const val TYPE_COPY = 1
        const val TYPE_RECALL = 2
        const val TYPE_DELETE = 3
    }
}
