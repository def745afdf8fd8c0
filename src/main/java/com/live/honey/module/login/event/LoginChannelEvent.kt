/*
 * Event carrying a channel code; the dialogs here send 1, 2, 5, 6 or 8.
 */
package com.live.honey.module.login.event

import com.lanritia.eventext.base.BaseEvent

class LoginChannelEvent(val channel: Int?) : BaseEvent()
