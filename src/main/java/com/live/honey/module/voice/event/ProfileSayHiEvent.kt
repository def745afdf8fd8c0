/*
 * An immutable event pairing a user id with a boolean result, compared by value.
 */
package com.live.honey.module.voice.event

import com.lanritia.eventext.base.BaseEvent

data class ProfileSayHiEvent(val uid: String, val result: Boolean) : BaseEvent()
