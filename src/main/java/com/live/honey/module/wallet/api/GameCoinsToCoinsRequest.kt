package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * GC兑换Coins请求
 */
class GameCoinsToCoinsRequest : BaseApiRequest<BaseApiBean>() {

    /**
     * Reverse of CoinsToGameCoinsRequest; also adds no parameters and returns BaseApiBean.
     */
    override fun getPath(): String {
        return "/api/money/game/gameCoinsToCoins"
    }

}
