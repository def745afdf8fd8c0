package com.live.honey.module.message.greetfold

import com.lanritia.eventext.base.BaseEvent

/**
 * Posted when the user turns greeting folding on or off.
 */
data class GreetFoldSwitchEvent(val isEnabled: Boolean) : BaseEvent()
