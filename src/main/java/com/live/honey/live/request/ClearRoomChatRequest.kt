/*
 * Declares a request with no parameters for the clearRoomChat path, typed to BaseApiBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class ClearRoomChatRequest: BaseLiveRequest<BaseApiBean>() {

    override fun getPath() = "/api/room/clearRoomChat"

    /**
     * Returns true, opting this request into V2.
     */
    override fun isSupportV2(): Boolean =
        true
}
