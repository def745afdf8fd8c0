/*
 * Models a user entry that satisfies IGuildUserItem through its overridden user, actionType,
 * action and isShowCrystal; the nullable isLiving and isOnline flags default to false.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.User
import com.live.honey.bean.UserDisplayCountry

data class  GuildNewBossUser(
    override val user: User? = null,
    val isLiving: Boolean? = false,
    val isOnline: Boolean? = false,
    override var actionType: Int = 0,
    override var action: String? = null,
    val desc: String? = null,
    val userTag: UserTag? = null,
    override var isShowCrystal: Boolean = false,
    var country: UserDisplayCountry? = null,
    var distance: String? = null
) : IGuildUserItem
