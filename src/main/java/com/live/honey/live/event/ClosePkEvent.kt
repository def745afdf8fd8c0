package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 关闭pk
 */
class ClosePkEvent :BaseEvent(){
}
