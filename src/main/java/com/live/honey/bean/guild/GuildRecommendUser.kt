/*
 * Models one recommended guild user; user, actionType, action and isShowCrystal override
 * IGuildUserItem, and the three vars stay mutable after construction.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.User

data class GuildRecommendUser(
    override val user: User? = null,
    val isLiving: Boolean? = false,
    val isOnline: Boolean? = false,
    override var actionType: Int = 0,
    override var action: String? = null,
    val desc: String? = null,
    val userTag: UserTag? = null,
    override var isShowCrystal: Boolean = false,
    val crystal: Long? = 0
): IGuildUserItem
