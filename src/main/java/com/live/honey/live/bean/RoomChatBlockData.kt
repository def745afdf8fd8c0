/*
 * Pairs message control type codes, empty by default, with optional text content.
 */
package com.live.honey.live.bean

data class RoomChatBlockData(
    val msgCtrlType: List<Int>  = mutableListOf(),  //等于1,禁言
    val content: String? = null
)
