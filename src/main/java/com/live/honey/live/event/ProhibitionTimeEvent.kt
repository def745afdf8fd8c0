package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 禁言时长
 */
class ProhibitionTimeEvent(val remoteId:String,val selectedId:String) :BaseEvent() {
}
