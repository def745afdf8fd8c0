/*
 * Immutable anchor entry: icon, banner, title, action and a required visibility flag.
 */
package com.live.honey.bean

data class PersonalAnchor(
    val icon: String,
    val banner: String,
    val title: String,
    val action: String,
    val isShow: Boolean
)
