/*
 * Requests a user's medal wall by remoteId; unlike most requests here, it extends BaseApiRequest
 * and parses the reply as GiftWallList.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.GiftWallList

/**
 * note: 勋章墙
 */
class MedalWallListRequest(
    remoteId: String?
) : BaseApiRequest<GiftWallList>() {
    override fun getPath(): String {
        return "/api/voice/room/medalWall"
    }

    init {
        mParams.put("remoteId", remoteId)
    }
}
