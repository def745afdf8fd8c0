/*
 * Seat setting entry with an editable title and cover, plus a canChange flag fixed at
 * construction.
 */
package com.live.honey.live.bean

data class RoomSettingSeatDetail(
    var title: String,
    var cover: String,
    val canChange: Boolean,
)
