/*
 * BaseEvent carrying a single read-only Boolean, isHasNetwork, fixed at construction.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEvent

class NetworkEvent(public val isHasNetwork: Boolean) : BaseEvent()
