/*
 * Event data with a target position and a nullable clickSwitch flag that defaults to false.
 */
package com.live.honey.videoplayer.listener

import com.lanritia.eventext.base.BaseEvent

data class DramaSwitchEpisodeEvent(
    val position: Int,
    val clickSwitch: Boolean? = false
) : BaseEvent()
