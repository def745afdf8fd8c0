/*
 * Event data with a nullable current episode number that defaults to 0.
 */
package com.live.honey.videoplayer.listener

import com.lanritia.eventext.base.BaseEvent

data class ShowDramaAnthologyDialogEvent(
    val currentEpisode: Int? = 0
) : BaseEvent()
