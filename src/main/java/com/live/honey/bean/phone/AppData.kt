/*
 * Holds one app's name and icon string; both are nullable and default to null.
 */
package com.live.honey.bean.phone

data class AppData(
    val appName: String? = null,
    val appIcon: String? = null
)
