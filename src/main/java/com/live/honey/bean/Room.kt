/*
 * Serializable, mutable room summary whose fields are all nullable; isLock defaults to false, not
 * null.
 */
package com.live.honey.bean

import com.live.honey.live.bean.RankImg
import com.live.honey.live.bean.RoomHeat

import java.io.Serializable

data class Room(
    var isLock:Boolean? = false,
    var action:String? = null,
    var title:String? = null,
    var rankImg:RankImg? = null,
    var roomHeat: RoomHeat? = null):Serializable
