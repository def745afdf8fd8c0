/*
 * Mutable layout settings whose defaults are layout type 1, four columns and size type 2.
 */
package com.live.honey.live.bean

data class ChatDetail(
    var micLayoutType: Int = 1,
    var column: Int = 4,
    var sizeType: Int = 2
)
