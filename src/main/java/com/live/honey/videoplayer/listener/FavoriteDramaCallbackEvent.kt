/*
 * Event data with a nullable drama id and a nullable favorite flag.
 */
package com.live.honey.videoplayer.listener

import com.lanritia.eventext.base.BaseEvent

class FavoriteDramaCallbackEvent(
    val dramaId: String?,
    val favorite: Boolean?
) : BaseEvent()
