/*
 * Builds a V2 request for one page of guild recommended users, sending the offset as a string and
 * reading a paged list back.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.guild.GuildRecommendUser

class GuildMemberRecommendUserRequest(offset: Int) : KTBaseApiRequest<BasePaging<GuildRecommendUser>>() {
    init {
        mParams["offset"] = offset.toString()
    }

    override fun getPath() = "/api/guild/guildMemberRecommendUser"

    override fun isSupportV2(): Boolean = true
}
