/*
 * An event with no fields, so only its type carries meaning.
 */
package com.live.honey.module.voice.event

import com.lanritia.eventext.base.BaseEvent

class RedDataEvent : BaseEvent()
