/*
 * Builds a V2 request for one page of gifts the guild recently received; the offset goes in as a
 * string and the reply is paged gift data.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.guild.GuildReceivedGiftData

class GuildRecentReceivedGiftsRequest(offset: Int) : KTBaseApiRequest<BasePaging<GuildReceivedGiftData>>() {
    init {
        mParams["offset"] = offset.toString()
    }

    override fun getPath() = "/api/guild/" + "getRecentReceiveGift"

    override fun isSupportV2(): Boolean = true
}
