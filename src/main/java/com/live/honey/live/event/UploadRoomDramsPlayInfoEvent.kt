/*
 * Event carrying a play status and an optional finish value that defaults to 0.
 */
package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

data class UploadRoomDramsPlayInfoEvent(
    val playStatus: Int,
    val finish: Int? = 0

) : BaseEvent()
