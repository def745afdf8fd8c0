/*
 * Holds three required Boolean switches with no defaults, so each must be supplied at
 * construction.
 */
package com.live.honey.bean.roomlistgame

data class RoomListGameConfig(
    val showGameAnnounce: Boolean,
    val showFriendsPlaying: Boolean,
    val showGameList: Boolean,
)
