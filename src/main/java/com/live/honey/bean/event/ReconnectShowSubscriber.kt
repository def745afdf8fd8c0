/*
 * Fixes BaseEventSubscriber's type parameter to ReconnectShowEvent; abstract, so it must be
 * subclassed.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class ReconnectShowSubscriber : BaseEventSubscriber<ReconnectShowEvent>()
