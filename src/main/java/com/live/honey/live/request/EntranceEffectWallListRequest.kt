/*
 * Requests the entrance effect wall for the given remoteId, returning an EntranceEffectWallList.
 * remoteId is stored as given, even when it is null.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.EntranceEffectWallList

class EntranceEffectWallListRequest(remoteId:String?): BaseApiRequest<EntranceEffectWallList>() {

    override fun getPath() = "/api/voice/room/entranceEffectWall"

    init {
        mParams["remoteId"] = remoteId
    }

}
