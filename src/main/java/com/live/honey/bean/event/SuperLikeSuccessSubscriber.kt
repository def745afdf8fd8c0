/*
 * Fixes BaseEventSubscriber's type parameter to SuperLikeSuccessEvent; abstract, so it must be
 * subclassed.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class SuperLikeSuccessSubscriber : BaseEventSubscriber<SuperLikeSuccessEvent>()
