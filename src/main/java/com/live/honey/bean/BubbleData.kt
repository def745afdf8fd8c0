/*
 * Holds nullable id, font colour and icon strings.
 */
package com.live.honey.bean

data class BubbleData(
    val id: String?,
    val fontColor: String?,
    val icon: String?
)
