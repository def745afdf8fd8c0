package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * GC兑换Coins请求
 */
class GameCoinsToCoinsRequest(productId: String?) : BaseApiRequest<BaseApiBean>() {

    /**
     * The product picked from the exchange list; a null id leaves the key unset.
     */
    init {
        productId?.let {
            mParams["productId"] = it
        }
    }

    /**
     * Reverse of CoinsToGameCoinsRequest; also returns BaseApiBean.
     */
    override fun getPath(): String {
        return "/api/money/game/gameCoinsToCoins"
    }

}
