/*
 * Pairs a remoteId with an optional callPermission that defaults to null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ChatCall
import com.live.honey.bean.im.ImBaseTypeData

data class ImChatCallPermission(
    val remoteId: String,
    val callPermission: ChatCall? = null
) : ImBaseTypeData()
