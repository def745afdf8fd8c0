/*
 * Sends a gift in private chat: giftId and remoteUid go into mParams, the reply is a plain
 * BaseApiBean, and isSupportV2 returns true.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * note:发送私聊礼物
 */
class SendChatGiftRequest(giftId: String?, remoteUid: String?) : BaseApiRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/guild/sendChatGift"
    }

    init {
        mParams.put("giftId", giftId)
        mParams.put("remoteUid", remoteUid)
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
