/*
 * Pairs a remoteId with an optional p2pTaskIcon, defaulting to null, as an ImBaseTypeData.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ChatAnchorTaskEntranceData
import com.live.honey.bean.im.ImBaseTypeData

data class ImChatAnchorTaskEntrance(
    val remoteId: String,
    val p2pTaskIcon: ChatAnchorTaskEntranceData? = null
) : ImBaseTypeData()
