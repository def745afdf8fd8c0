package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 开启转盘
 */
class CreateWheelEvent :BaseEvent(){
}
