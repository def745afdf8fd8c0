package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 是否展示房间成员
 */
class RoomMemberEvent(var isShowMember:Boolean? = false) : BaseEvent() {

}
