/*
 * Event carrying nullable bind type and operation type, both defaulting to zero.
 */
package com.live.honey.module.bindaccount.event

import com.lanritia.eventext.base.BaseEvent

data class AccountBindStatus(var type: Int? = 0, var operateType: Int? = 0) : BaseEvent()
