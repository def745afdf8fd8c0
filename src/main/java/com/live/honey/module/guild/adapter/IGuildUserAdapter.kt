/*
 * Defines how a user list adapter gets one user's action or crystal state updated in place.
 */
package com.live.honey.module.guild.adapter

import com.live.honey.bean.guild.GuildActionTypeBean

interface IGuildUserAdapter {
    fun updateUserAction(uid: String?, bean: GuildActionTypeBean?)
    fun updateCrystalStatus(uid: String?, bean: GuildActionTypeBean?)
}
