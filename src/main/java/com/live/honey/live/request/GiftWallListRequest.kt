/*
 * Requests the gift wall for a remoteId through BaseApiRequest, returning a GiftWallList, with a
 * null remoteId stored as is.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.GiftWallList

class GiftWallListRequest(remoteId:String?): BaseApiRequest<GiftWallList>() {

    override fun getPath() = "/api/voice/room/giftWall"

    init {
        mParams["remoteId"] = remoteId
    }

}
