/*
 * Event carrying one mutable Boolean saying whether the app is foregrounded.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEvent

class ForegroundChangeEvent(var isAppOnForeground: Boolean) : BaseEvent()
