/*
 * Holds a game's icon and title, both null by default.
 */
package com.live.honey.bean.roomlistgame

data class GameInfoData(
    val icon: String? = null,
    val title: String? = null,
)
