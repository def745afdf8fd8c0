/*
 * Event carrying the chat language picked in the area step.
 */
package com.live.honey.module.regist

import com.lanritia.eventext.base.BaseEvent

data class UserRegisterAreaEventData(val chatLang: String?) : BaseEvent()
