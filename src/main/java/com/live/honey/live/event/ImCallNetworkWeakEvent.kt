package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 连麦的时候网络差
 */
class ImCallNetworkWeakEvent(val fromRemote: Boolean) :BaseEvent() {
}
