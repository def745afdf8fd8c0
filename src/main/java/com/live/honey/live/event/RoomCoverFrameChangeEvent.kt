package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 房间头像框变化
 */
class RoomCoverFrameChangeEvent(val isSave: Boolean, val url: String?) :BaseEvent(){

}
