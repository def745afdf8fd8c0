/*
 * Show mode option with an editable mode, title and cover, and an activeTag fixed at construction.
 */
package com.live.honey.live.bean

data class RoomSettingShowMode(
    var mode: Int,
    var title: String,
    var cover: String,
    val activeTag: String,
)
