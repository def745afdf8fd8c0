/*
 * Wraps one optional chatLock, null by default, as an ImBaseTypeData.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ChatLockData
import com.live.honey.bean.im.ImBaseTypeData

data class ImChatCountUnlock(
    val chatLock: ChatLockData? = null
) : ImBaseTypeData()
