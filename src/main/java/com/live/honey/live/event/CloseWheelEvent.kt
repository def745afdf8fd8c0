package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 关闭转盘
 */
class CloseWheelEvent :BaseEvent(){
}
