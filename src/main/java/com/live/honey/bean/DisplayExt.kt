/*
 * Mutable display-extra holder; all fields nullable, type defaulting to zero.
 */
package com.live.honey.bean

data class DisplayExt(
    var type: Int? = 0,
    var title: String? = null,
    var imgUrl: String? = null,
    var imgBorder: String? = null
)
