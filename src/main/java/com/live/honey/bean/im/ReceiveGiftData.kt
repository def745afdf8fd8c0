/*
 * Immutable record of a received gift, with five required non-null string fields.
 */
package com.live.honey.bean.im

data class ReceiveGiftData(
    val giftId: String,
    val giftIcon: String,
    val effectId: String,
    val crystalValue: String,
    val crystalVisibleUid: String
)
