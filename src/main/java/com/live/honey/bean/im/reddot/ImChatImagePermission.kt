/*
 * Pairs a remoteId with an optional imagePermission that defaults to null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.bean.im.ImagePermissionData

data class ImChatImagePermission(
    val remoteId: String,
    val imagePermission: ImagePermissionData? = null
) : ImBaseTypeData()
