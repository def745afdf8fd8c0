/*
 * Event with no fields, so its type alone is the signal.
 */
package com.live.honey.module.main.event

import com.lanritia.eventext.base.BaseEvent

class IndexRequestEvent  : BaseEvent()
