/*
 * Serializable image URL paired with a whRatio that defaults to 1.0f.
 */
package com.live.honey.live.bean

import java.io.Serializable

data class RankImg(
    var url: String? = null,
    var whRatio: Float? = 1.0f
) : Serializable
