package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 礼物展示结束，移除队列中对应的礼物数据
 */
class OnRemoveGiftFromQueueEvent(var giftTrayId:String?) :BaseEvent() {
}
