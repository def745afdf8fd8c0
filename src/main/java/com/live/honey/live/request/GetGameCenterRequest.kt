/*
 * Declares a request with no parameters for the getGameCenter path, typed to a GameCenterBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.GameCenterBean

class GetGameCenterRequest : BaseLiveRequest<GameCenterBean>() {

    override fun getPath() = "/api/voice/game/getGameCenter"
}
