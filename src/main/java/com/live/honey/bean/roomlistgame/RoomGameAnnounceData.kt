/*
 * Pairs a User with AnnounceTextData items and game identifier strings, all nullable and null by
 * default.
 */
package com.live.honey.bean.roomlistgame

import com.live.honey.bean.User

data class RoomGameAnnounceData(
    val user: User? = null,
    val text: List<AnnounceTextData>? = null,
    val gameId: String? = null,
    val gameTypeSrc: String? = null,
)
