/*
 * Holds one received-gift record; only action is mutable, and every parameter defaults, so partial
 * data still constructs.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.User

data class GuildReceivedGiftData(
    val user: User? = null,
    val time: Long = 0,
    val giftIcon: String? = null,
    val giftCount: Int = 0,
    var action: String? = null,
    val isLiving: Boolean? = false,
    val isOnline: Boolean? = false
)
