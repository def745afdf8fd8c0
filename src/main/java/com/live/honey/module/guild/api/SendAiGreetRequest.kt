/*
 * Builds a V2 request that sends an AI greeting to the user whose id is passed as remoteUid.
 */
package com.live.honey.module.guild.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class SendAiGreetRequest(remoteId: String) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams["remoteUid"] = remoteId
    }

    override fun getPath() = "/api/guild/sendAiGreet"

    override fun isSupportV2(): Boolean = true
}
