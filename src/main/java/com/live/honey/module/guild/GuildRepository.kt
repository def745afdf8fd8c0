/*
 * Wraps guild member endpoints as suspend functions. Each one builds a single request object from
 * its arguments and returns whatever KTBaseApiRequest.executeRequest yields, with no caching or
 * state of its own. Results arrive as ResultData over a Triple whose third element is the typed
 * payload. The list fetches return BasePaging and take the offset to start from, so callers must
 * hold the paging position between calls.
 */
package com.live.honey.module.guild

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.base.request.ResultData
import com.live.honey.bean.BasePaging
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildCalledUser
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.bean.guild.GuildNewBossUser
import com.live.honey.bean.guild.GuildReceivedGiftData
import com.live.honey.bean.guild.GuildRecommendUser
import com.live.honey.module.guild.api.GuildMemberCallRequest
import com.live.honey.module.guild.api.GuildMemberIndexRequest
import com.live.honey.module.guild.api.GuildMemberRecommendUserRequest
import com.live.honey.module.guild.api.GuildRecentReceivedGiftsRequest
import com.live.honey.module.guild.api.NewBossUserRequest
import com.live.honey.module.guild.api.SendAiGreetRequest
import com.live.honey.module.guild.api.UpdateRecommendUserActionTypeRequest
import com.welvavik.core.api.base.BaseApiBean

class GuildRepository {

    /**
     * This is the only fetch without an offset, and it returns one GuildIndexBean rather than a
     * page.
     */
    suspend fun fetchMemberIndex(): ResultData<Triple<Int, String?, GuildIndexBean?>> {
        return KTBaseApiRequest.executeRequest(GuildMemberIndexRequest())
    }

    suspend fun fetchRecommendUsers(nextOffset: Int): ResultData<Triple<Int, String?, BasePaging<GuildRecommendUser>?>> {
        return KTBaseApiRequest.executeRequest(GuildMemberRecommendUserRequest(nextOffset))
    }

    suspend fun fetchCalledUsers(nextOffset: Int): ResultData<Triple<Int, String?, BasePaging<GuildCalledUser>?>> {
        return KTBaseApiRequest.executeRequest(GuildMemberCallRequest(nextOffset))
    }

    suspend fun fetchRecentReceivedGifts(nextOffset: Int): ResultData<Triple<Int, String?, BasePaging<GuildReceivedGiftData>?>> {
        return KTBaseApiRequest.executeRequest(GuildRecentReceivedGiftsRequest(nextOffset))
    }

    suspend fun fetchNewBossUsers(nextOffset: Int): ResultData<Triple<Int, String?, BasePaging<GuildNewBossUser>?>> {
        return KTBaseApiRequest.executeRequest(NewBossUserRequest(nextOffset))
    }

    /**
     * ids travels as one String, and callType is nullable and forwarded unchanged. How a missing
     * callType is sent depends on UpdateRecommendUserActionTypeRequest.
     */
    suspend fun updateRecommendUserActionType(
        ids: String,
        type: Int,
        callType: Int?
    ): ResultData<Triple<Int, String?, GuildActionTypeBean?>> {
        return KTBaseApiRequest.executeRequest(UpdateRecommendUserActionTypeRequest(ids, type, callType))
    }

    /**
     * Unlike the other calls, the payload is a plain BaseApiBean instead of a guild-specific type.
     */
    suspend fun sendAiGreet(targetId: String): ResultData<Triple<Int, String?, BaseApiBean?>> {
        return KTBaseApiRequest.executeRequest(SendAiGreetRequest(targetId))
    }
}
