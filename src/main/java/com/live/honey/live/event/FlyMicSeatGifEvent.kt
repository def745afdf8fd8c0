package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 处理接收麦上动态礼物
 */
class FlyMicSeatGifEvent(var userId:String?, var gif:String) :BaseEvent() {
}
