/*
 * Holds one task button's type, label and colors, all required and non-null.
 */
package com.live.honey.bean

data class TaskButtonData(
    val type: Int,
    val text: String,
    val textColor: String,
    val bgColor: String
)
