/*
 * Requests the list of coin-to-game-coin exchange options; it sends no parameters, only this path.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CoinToGameCoinsBean

/**
 * 兑换gc请求列表
 */
class CoinsToGameCoinsListRequest : BaseApiRequest<CoinToGameCoinsBean>() {

    override fun getPath(): String {
        return "/api/money/game/coinsToGameCoinsList"
    }

}
