/*
 * Holds a gift image URL and an avatar; either may be null.
 */
package com.live.honey.live.bean

data class GiftWallItem(
  var giftUrl: String?,
  var avatar:String?
)
