package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ActionResult

/**
 * The type value is stored as given, with no null check.
 */
class GetEntranceGotoRequest(type: String?) : BaseApiRequest<ActionResult>() {

    override fun getPath(): String {
        return "/api/voice/room/getEntranceGoto"
    }

    init {
        mParams["type"] = type
    }

}
