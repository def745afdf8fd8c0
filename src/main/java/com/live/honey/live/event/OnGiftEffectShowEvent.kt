package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.GiftInfoBean

/**
 * 展示礼物特效
 */
class OnGiftEffectShowEvent(val giftInfo: GiftInfoBean?) :BaseEvent() {
}
