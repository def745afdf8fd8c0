package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 房间麦位背景
 */
class RoomSeatBgChangeEvent(val isPreview: Boolean, val seatConfig: List<String>?) : BaseEvent() {

}
