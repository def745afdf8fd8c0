/*
 * Play info response: an integer status, a nullable drama, a favorite flag and a nullable history
 * list.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

data class RoomDramaPlayInfoData(
    val status: Int,
    val drama : RoomDramaData?,
    val favorite: Boolean,
    val history: List<RoomDramaHistoryData>?
): BaseApiBean()
