package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * Coins兑换gc请求
 */
class CoinsToGameCoinsRequest(productId: String?) : BaseApiRequest<BaseApiBean>() {

    /**
     * The product picked from the exchange list; a null id leaves the key unset.
     */
    init {
        productId?.let {
            mParams["productId"] = it
        }
    }

    /**
     * Success carries only a plain BaseApiBean.
     */
    override fun getPath(): String {
        return "/api/money/game/coinsToGameCoins"
    }

}
