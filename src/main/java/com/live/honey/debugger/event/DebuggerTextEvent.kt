/*
 * Event that carries an optional debug text, which defaults to UnKnow.
 */
package com.live.honey.debugger.event

import com.lanritia.eventext.base.BaseEvent

data class DebuggerTextEvent(val message: String? = "UnKnow") : BaseEvent()
