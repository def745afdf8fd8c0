/*
 * Requests match popup data for one remote user from /api/match/matchPopup, putting remoteId into
 * the parameters unchanged, null included.
 */
package com.live.honey.module.match.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.match.MatchPopupBean

class MatchPopUpRequest(remoteId: String?) : BaseApiRequest<MatchPopupBean>() {
    init {
        mParams["remoteId"] = remoteId
    }

    override fun getPath(): String = "/api/match/matchPopup"

    override fun isSupportV2() = true
}
