/*
 * Seat layout option record; only isSelect is mutable, and only popupTip and popupButtonTip allow
 * null.
 */
package com.live.honey.live.bean

data class RoomSeatNumData(
    val micLayoutType: Int,
    val micNum: Int,
    val cover: String,
    val isLock: Boolean,
    val title: String,
    var isSelect: Boolean,
    val tip: String,
    val popupTip: String?,
    val gotoAction: String,
    val popupButtonTip: String?
)
