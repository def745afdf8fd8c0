package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 邀请粉丝状态
 */
class InviteFansStatusEvent(val isShow:Boolean) :BaseEvent() {
}
