package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.RoomShowMode

/**
 * 房间模式切换
 */
class RoomModeChangeEvent(var isChangeUi: Boolean, var roomShowMode: RoomShowMode? = null) : BaseEvent() {

}
