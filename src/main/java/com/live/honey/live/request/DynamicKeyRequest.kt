/*
 * Uses the same getDynamicKey path and parameters as DynamicKeyDefaultRequest but is built on
 * BaseLiveRequest. A null linkType stays null through the safe call.
 */
package com.live.honey.live.request

import com.live.honey.bean.DynamicKeyBean
import com.live.honey.live.base.BaseLiveRequest

class DynamicKeyRequest(channelId: String?, linkType: Int?=1) : BaseLiveRequest<DynamicKeyBean>() {

    override fun getPath() = "/api/voice/operation/getDynamicKey"

    init {
        mParams["channelId"] = channelId
        mParams["linkType"] = linkType?.toString()
    }
}
