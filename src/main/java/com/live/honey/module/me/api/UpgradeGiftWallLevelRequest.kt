/*
 * Requests a gift wall upgrade, sending nextLevel as a decimal string, so 4 becomes "4".
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.UpgradeGiftWallLevelBean

class UpgradeGiftWallLevelRequest(nextLevel: Int) : BaseApiRequest<UpgradeGiftWallLevelBean>() {

    init {
        mParams["nextLevel"] = nextLevel.toString() //当前等级+1
    }

    override fun getPath(): String {
        return "/api/voice/room/upgradeGiftWall"
    }

}
