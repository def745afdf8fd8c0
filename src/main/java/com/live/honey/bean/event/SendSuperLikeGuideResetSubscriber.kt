/*
 * Fixes BaseEventSubscriber's type parameter to SendSuperLikeGuideResetEvent; abstract, so it must
 * be subclassed.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class SendSuperLikeGuideResetSubscriber : BaseEventSubscriber<SendSuperLikeGuideResetEvent>()
