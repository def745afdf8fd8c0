/*
 * BaseEvent with one read-only Boolean, isShow, set when the event is built.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEvent

class ReconnectShowEvent(public val isShow: Boolean) : BaseEvent()
