/*
 * Serializable room heat record: rank and action text, integer value.
 */
package com.live.honey.live.bean

import java.io.Serializable

data class RoomHeat(
    var rank: String? = null,
    var value: Int = 0,
    var action: String? = null
) : Serializable
