/*
 * Builds a V2 request for the guild member index data; it adds no parameters of its own.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.guild.GuildIndexBean

class GuildMemberIndexRequest() : KTBaseApiRequest<GuildIndexBean>() {
    override fun getPath() = "/api/guild/guildMemberIndex"

    override fun isSupportV2(): Boolean = true
}
