/*
 * Bundles an optional user, room and room tag with a special-follow flag that defaults to false.
 */
package com.live.honey.bean

data class FollowLivingData(
    var user: User? = null,
    var tag: SimpleRoomInfo.RoomTag? = null,
    var room: SimpleRoomInfo?=null,
    var isSpecialFollow:Boolean = false
)
