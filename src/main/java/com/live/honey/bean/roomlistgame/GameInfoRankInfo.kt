/*
 * Groups optional action, bgUrl and User list fields, each null by default.
 */
package com.live.honey.bean.roomlistgame

import com.live.honey.bean.User

data class GameInfoRankInfo(
    val action: String? = null,
    val bgUrl: String? = null,
    val userList: List<User>? = null
)
