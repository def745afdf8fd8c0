/*
 * One anchor task entry; only the button may be absent.
 */
package com.live.honey.bean

data class AnchorTaskData(
    val type: Int,
    val title: String,
    val desc: String,
    val button: TaskButtonData?
)
