/*
 * Mode entry with nullable fields; omitted arguments default to null, except selected, which
 * defaults to false.
 */
package com.live.honey.live.bean

data class RoomModeData(
    val image: String? = null,
    val title: String? = null,
    var selected: Boolean? = false,
    val activeTag: String? = null,
    var modeDetail: ModeDetail? = null
)
