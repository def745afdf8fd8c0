/*
 * Holds one called-user record for the guild user list, with its call duration, time, and living
 * and online flags.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.User

/**
 * The user, actionType, action and isShowCrystal properties override IGuildUserItem members, and
 * the last three are var, so callers can change them after construction.
 */
data class GuildCalledUser(
    override val user: User? = null,
    val callDuration: Int = 0,
    val time: Long = 0,
    override var actionType: Int = 0,
    override var action: String? = null,
    val isLiving:Boolean? = false,
    override var isShowCrystal:Boolean = false,
    val isOnline:Boolean? = false
) : IGuildUserItem
