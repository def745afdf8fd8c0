/*
 * Maps a nullable protobuf Live.DisplayExt onto a fresh DisplayExt bean.
 */
@file:JvmName("DisplayExtKt")

package com.live.honey.bean

import com.live.honey.live.proto.Live

fun Live.DisplayExt?.adapterData(): DisplayExt {
    val displayExt = DisplayExt()
    // A null receiver returns the defaults: type 0, strings null.
    this?.also { ext ->
        displayExt.apply {
            type = ext.type
            title = ext.title
            imgUrl = ext.imgUrl
            imgBorder = ext.imgBorder
        }
    }
    return displayExt
}
