/*
 * Holds one gift's id, image, name and progress as schedule against total.
 */
package com.live.honey.live.bean

data class GiftInfo(
    val giftId: String,
    val giftImg: String,
    val giftName: String,
    val schedule: Int,
    val total: Int,
)
