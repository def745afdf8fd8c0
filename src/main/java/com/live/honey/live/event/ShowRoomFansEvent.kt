package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * Opens the room's share-to-fans panel; src tells which button asked for it.
 */
class ShowRoomFansEvent(val src: Int) : BaseEvent() {
    companion object {
        const val SHARE_ROOM_SRC = 1
        const val SHARE_GAME_SRC = 2
    }
}
