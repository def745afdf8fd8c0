/*
 * Delivers the coins-to-game-coins option list to WalletViewModel: success posts the possibly null
 * data to the list LiveData, and failure posts code and message to a separate error LiveData.
 */
package com.live.honey.module.wallet.viewmodel

import com.live.honey.live.bean.CoinToGameCoinsBean
import com.welvavik.core.api.base.RequestCallback

/**
 * 请求"金币 -> 游戏币"兑换列表后的回调，将结果写入 ViewModel 的 LiveData。
 */
class CoinsToGameCoinsListCallback : RequestCallback<CoinToGameCoinsBean>() {

    lateinit var viewModel: WalletViewModel

    override fun onSuccess(code: Int, data: CoinToGameCoinsBean?) {
        viewModel.coinsToGameCoinsList.value = data
    }

    override fun onError(code: Int, message: String?) {
        viewModel.coinsToGameCoinsError.value = Pair(code, message)
    }
}
