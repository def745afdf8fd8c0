/*
 * Builds a V2 request for one page of new boss recommended users, passing the offset as a string
 * parameter.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.guild.GuildNewBossUser

class NewBossUserRequest(offset: Int) : KTBaseApiRequest<BasePaging<GuildNewBossUser>>() {
    init {
        mParams["offset"] = offset.toString()
    }

    override fun getPath() = "/api/guild/newBossRecommendUser"

    override fun isSupportV2(): Boolean = true
}
