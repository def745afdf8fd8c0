/*
 * Holds one icon string paired with one action string, both non-null.
 */
package com.live.honey.live

data class RoomSuperAdminData(
    val icon: String, val action: String
)
