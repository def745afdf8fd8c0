/*
 * Event carrying one gift record, possibly null, stored in a mutable field.
 */
package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.GiftInfoBean

/**
 * 生产队列动画对象数据事件
 */
class ProduceAnimUserEvent(gift: GiftInfoBean?) :BaseEvent() {

    var giftInfoBean:GiftInfoBean?=gift
}
