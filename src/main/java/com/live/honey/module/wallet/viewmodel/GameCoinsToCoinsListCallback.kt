/*
 * Posts the game-coins-to-coins option list to WalletViewModel on success; on failure it only runs
 * the base RequestCallback handling, so no error LiveData is updated for this list.
 */
package com.live.honey.module.wallet.viewmodel

import com.live.honey.live.bean.CoinToGameCoinsBean
import com.welvavik.core.api.base.RequestCallback

/**
 * 请求"游戏币 -> 金币"兑换列表后的回调，将结果写入 ViewModel 的 LiveData。
 */
class GameCoinsToCoinsListCallback : RequestCallback<CoinToGameCoinsBean>() {

    lateinit var viewModel: WalletViewModel

    override fun onSuccess(code: Int, data: CoinToGameCoinsBean?) {
        viewModel.gameCoinsToCoinsList.value = data
    }

    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
    }
}
