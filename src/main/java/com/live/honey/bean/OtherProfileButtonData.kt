/*
 * Integer codes for profile button kinds, plus a holder pairing a button type with a coin value.
 */
package com.live.honey.bean

const val PROFILE_BTN_NULL = 0
const val PROFILE_BTN_SAYHI = 1
const val PROFILE_BTN_CHAT = 2

data class OtherProfileButtonData constructor(
    var type: Int,
    var coin: Int
)
