/*
 * Builds a V2 request for one page of the guild call list, sending the offset as a string and
 * reading paged called users back.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.guild.GuildCalledUser

class GuildMemberCallRequest(offset: Int) : KTBaseApiRequest<BasePaging<GuildCalledUser>>() {
    init {
        mParams["offset"] = offset.toString()
    }

    override fun getPath() = "/api/guild/getCallList"

    override fun isSupportV2(): Boolean = true
}
