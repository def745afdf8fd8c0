/*
 * Mirrors the coins-to-game-coins result callback for the opposite direction: each outcome clears
 * gameCoinsToCoinsLoading before posting request key, success flag and message, so exchangeToCoins
 * accepts a new call again.
 */
package com.live.honey.module.wallet.viewmodel

import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback

/**
 * 执行"游戏币 -> 金币"兑换后的回调，将结果写入 ViewModel 的结果 LiveData。
 */
class GameCoinsToCoinsCallback : RequestCallback<BaseApiBean>() {

    lateinit var viewModel: WalletViewModel
    lateinit var requestKey: String

    /**
     * Success posts an empty string rather than null as the message.
     */
    override fun onSuccess(code: Int, bean: BaseApiBean?) {
        viewModel.gameCoinsToCoinsLoading =false
        viewModel.gameCoinsToCoinsResult.value = Triple(requestKey, true,"")
    }

    override fun onError(code: Int, message: String?) {
        viewModel.gameCoinsToCoinsLoading =false
        viewModel.gameCoinsToCoinsResult.value = Triple(requestKey, false, message)
    }
}
