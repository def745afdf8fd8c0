/*
 * Event reporting a password set result, with a nullable refresh flag defaulting to false.
 */
package com.live.honey.module.bindaccount.event

import com.lanritia.eventext.base.BaseEvent

data class PasswordSetResult(val refresh: Boolean? = false) : BaseEvent()
