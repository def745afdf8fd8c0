/*
 * Immutable holder of a show flag plus nullable title, gift icon and gift id.
 */
package com.live.honey.bean.im

data class ChatLockData(
    val isShow: Boolean,
    val title: String?,
    val giftIcon: String?,
    val giftId: String?,
)
