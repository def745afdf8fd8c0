/*
 * Builds a V2 request that records an action type for a recommended user, sending the user id, the
 * action type and the source as string parameters.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.guild.GuildActionTypeBean

class UpdateRecommendUserActionTypeRequest(remoteId: String, actionType: Int, src: Int?) : KTBaseApiRequest<GuildActionTypeBean>() {
    init {
        mParams["remoteUid"] = remoteId
        mParams["actionType"] = actionType.toString()
        mParams["src"] = src.toString()
    }

    override fun getPath() = "/api/guild/updateRecommendUserActionType"
    override fun isSupportV2(): Boolean = true
}
