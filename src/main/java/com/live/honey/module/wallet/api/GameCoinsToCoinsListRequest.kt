/*
 * Requests the game-coin-to-coin exchange list, parsed into the same bean type as the reverse
 * list.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CoinToGameCoinsBean

/**
 * 游戏币兑换Coins列表
 */
class GameCoinsToCoinsListRequest : BaseApiRequest<CoinToGameCoinsBean>() {

    override fun getPath(): String {
        return "/api/money/game/gameCoinsToCoinsList"
    }

}
