/*
 * Describes a tag with an integer type that defaults to zero, plus optional text, colors and icon.
 */
package com.live.honey.bean.guild

data class UserTag(
    val type: Int = 0,
    val desc: String? = null,
    val descColor: String? = null,
    val icon: String? = null,
    val strokeColor: String? = null,
    val solidColor: String? = null
)
