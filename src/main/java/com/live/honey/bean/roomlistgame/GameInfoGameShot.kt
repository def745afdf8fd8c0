/*
 * Holds an optional small and large string, each null unless given.
 */
package com.live.honey.bean.roomlistgame

data class GameInfoGameShot(
    val small: String? = null,
    val large: String? = null,
)
