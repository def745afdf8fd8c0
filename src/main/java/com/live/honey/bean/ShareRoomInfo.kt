/*
 * Shared room payload: room summary plus mic seat link entries.
 */
package com.live.honey.bean

import com.live.honey.live.bean.LinkDataBean
import com.welvavik.core.api.base.BaseApiBean

/**
 * Both fields may be null.
 */
data class ShareRoomInfo(
    val roomInfo:SimpleRoomInfo?=null,
    val micSeat:List<LinkDataBean>?=null
): BaseApiBean()
