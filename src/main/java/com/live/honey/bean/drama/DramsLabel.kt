/*
 * Label with an optional list of background colors, title and font color, all defaulting to null.
 */
package com.live.honey.bean.drama

data class DramsLabel(
    val bgColor:List<String>? = null,
    val title:String? = null,
    val fontColor:String? = null,
)
