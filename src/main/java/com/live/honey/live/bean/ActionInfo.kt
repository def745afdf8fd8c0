/*
 * Immutable pair of an icon string and an action string, both required.
 */
package com.live.honey.live.bean

data class ActionInfo(
    val icon: String,
    val action: String
)
