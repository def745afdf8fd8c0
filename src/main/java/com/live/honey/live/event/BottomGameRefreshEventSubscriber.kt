/*
 * Base type for subscribers to BottomGameRefreshEvent; subclasses supply the handling.
 */
package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class BottomGameRefreshEventSubscriber :
    BaseEventSubscriber<BottomGameRefreshEvent>()
