/*
 * Callbacks RoomChatFilterManager sends with blocked types and button status.
 */
package com.live.honey.live.component.speak

interface RoomChatFilterListener {
    fun onFilterChanged(filters: List<Int>)
    fun onRefreshButtonStatus(status: Int)
}
