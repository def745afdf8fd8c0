/*
 * Event with no payload; only its type carries meaning.
 */
package com.live.honey.module.login.event

import com.lanritia.eventext.base.BaseEvent

class ConfigRequestEvent : BaseEvent()
