/*
 * Room level data, where @JvmField exposes each property as a plain Java field.
 */
package com.live.honey.live.bean

import kotlin.jvm.JvmField

class RoomLevel {
    @JvmField
    var display = 0
    @JvmField
    var levelUrl: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var icon: String? = null
}
