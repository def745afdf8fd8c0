/*
 * Label size, text, colours and action; every field defaults to zero or null.
 */
package com.live.honey.bean

data class PersonalItemLabel(
    val type: Int = 0,
    var w: Int = 0,
    val h: Int = 0,
    val url: String? = null,
    val title: String? = null,
    var titleSize: Float = 0f,
    val bgColor: String? = null,
    val fontColor: String? = null,
    val action: String? = null,
    val actionType: String? = null,
)
