package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 切换剧集
 */
data class DramaSwitchEvent(val dramaId: String?) :BaseEvent()
