/*
 * Event carrying a possibly null GiftInfoBean as a BaseEvent.
 */
package com.live.honey.live.component.productqueue

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.GiftInfoBean

class OnSendGiftEvent(var giftInfoBean: GiftInfoBean?): BaseEvent()
