/*
 * Holds a tab's numeric id with its normal and selected icons.
 */
package com.live.honey.bean

data class MainTabConfig(
    val id: Int,
    val normalIcon: String,
    val selectedIcon: String
)
