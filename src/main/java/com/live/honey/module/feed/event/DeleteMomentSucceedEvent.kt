/*
 * BaseEvent subclass carrying an optional Moment, null unless one is passed.
 */
package com.live.honey.module.feed.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.Moment

class DeleteMomentSucceedEvent(val moment: Moment? = null) : BaseEvent()
