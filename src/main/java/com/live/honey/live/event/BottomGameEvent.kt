package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.RoomGameUrlBean

/**
 * 底部游戏
 */
class BottomGameEvent(val bean: RoomGameUrlBean) :BaseEvent()
