/*
 * Fixes BaseEventSubscriber's type parameter to ForegroundChangeEvent; abstract, so it must be
 * subclassed.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class ForegroundChangeSubscriber : BaseEventSubscriber<ForegroundChangeEvent>()
