/*
 * Carries no fields, so subscribers react to the event type alone.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEvent

class ActivityCenterReceiveEvent : BaseEvent()
