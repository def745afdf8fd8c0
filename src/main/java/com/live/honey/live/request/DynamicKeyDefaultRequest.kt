/*
 * Asks the getDynamicKey path for a channel's key through BaseApiRequest, and linkType defaults to
 * 1.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.DynamicKeyBean

class DynamicKeyDefaultRequest(channelId: String?, linkType: Int?=1) : BaseApiRequest<DynamicKeyBean>() {

    override fun getPath() = "/api/voice/operation/getDynamicKey"

    init {
        mParams["channelId"] = channelId
        // The safe call keeps a null linkType null instead of turning it into the text "null".
        mParams["linkType"] = linkType?.toString()
    }
}
