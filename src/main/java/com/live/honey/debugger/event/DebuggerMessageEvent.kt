/*
 * Event that carries an optional debug message, which defaults to UnKnow.
 */
package com.live.honey.debugger.event

import com.lanritia.eventext.base.BaseEvent

data class DebuggerMessageEvent(val message: String? = "UnKnow") : BaseEvent()
