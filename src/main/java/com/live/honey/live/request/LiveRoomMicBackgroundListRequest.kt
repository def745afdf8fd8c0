/*
 * Declares a request with no parameters for the mic background list, reusing BackgroundList as its
 * result, with isSupportV2 returning true.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BackgroundList

class LiveRoomMicBackgroundListRequest() : BaseLiveRequest<BackgroundList>() {

    override fun getPath() = "/api/room/micBackgroundList"

    override fun isSupportV2(): Boolean =
        true


}
