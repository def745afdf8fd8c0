/*
 * Mutable pair of join and total counts; equality compares both values.
 */
package com.live.honey.live.bean

data class RoomMember(var join: Int, var total: Int)
