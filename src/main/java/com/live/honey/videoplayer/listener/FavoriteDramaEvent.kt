/*
 * Event data with a nullable favorite flag and a nullable episode number.
 */
package com.live.honey.videoplayer.listener

import com.lanritia.eventext.base.BaseEvent

class FavoriteDramaEvent(
    val favorite: Boolean?,
    val episode: Int?,
) : BaseEvent()
