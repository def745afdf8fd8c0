package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * Coins兑换gc请求
 */
class CoinsToGameCoinsRequest : BaseApiRequest<BaseApiBean>() {

    /**
     * Adds no parameters; success carries only a plain BaseApiBean.
     */
    override fun getPath(): String {
        return "/api/money/game/coinsToGameCoins"
    }

}
