package com.live.honey.bean

/**
 * Both fields are mutable, so changing type or coin changes equals and hashCode.
 */
data class OtherProfileButtonData constructor(
    var type: Int,
    var coin: Int
)
