package com.live.honey.bean

import java.io.Serializable

/**
 * An uploaded image: its url and pixel size.
 */
data class ImageFile @JvmOverloads constructor(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Serializable
