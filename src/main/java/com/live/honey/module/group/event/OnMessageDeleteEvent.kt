/*
 * An event that carries one message id, which may be null.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent

class OnMessageDeleteEvent(var msgId: String?) : BaseEvent()
