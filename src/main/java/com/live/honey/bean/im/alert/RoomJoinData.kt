/*
 * Carries the contents of a room join popup: user, room, country, button, countdown and mic seat
 * list.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.CountryListBean
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.User
import com.live.honey.bean.im.ButtonBean
import com.live.honey.live.bean.LinkDataBean

import java.util.ArrayList

/**
 * Every property has a default, so it can be built with no arguments; only modeTag is val and
 * cannot be reassigned.
 */
data class RoomJoinData(
    var subType: Int = 0,
    var user: User? = null,
    var isLiving: Boolean = false,
    var room: SimpleRoomInfo? = null,
    var country: CountryListBean? = null,
    var button: ButtonBean? = null,
    var action: String? = null,
    var countdown: Int = 0,
    var text: String? = null,
    var bgUrl: String ?= null,
    var micSeat: ArrayList<LinkDataBean>?=null,
    val modeTag : RoomModeTag?=null
)
