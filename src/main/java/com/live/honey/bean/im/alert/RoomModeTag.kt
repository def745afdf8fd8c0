/*
 * Holds an icon, title and bgUrl, and all three must be given as non-null values.
 */
package com.live.honey.bean.im.alert

data class RoomModeTag(
    val icon: String,
    val title: String,
    val bgUrl: String
)
