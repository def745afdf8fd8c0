/*
 * Describes one task with identity, type, selection, display text, icon and optional button.
 */
package com.live.honey.bean.call

data class TaskData(
    val taskId: String,
    val type: Int,
    val selected:Boolean,
    val title: String,
    val desc: String,
    val icon: String,
    val helpAction: String?,
    val button: ButtonData?
)
