/*
 * Reports a coins-to-game-coins exchange back to WalletViewModel: each outcome first clears the
 * loading flag, then posts a triple of request key, success flag and message.
 */
package com.live.honey.module.wallet.viewmodel

import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback

/**
 * 执行"金币 -> 游戏币"兑换后的回调，将结果写入 ViewModel 的结果 LiveData。
 */
class CoinsToGameCoinsCallback : RequestCallback<BaseApiBean>() {

    /**
     * Both must be set before the request runs, because reading an unset lateinit property throws.
     */
    lateinit var viewModel: WalletViewModel
    lateinit var requestKey: String

    override fun onSuccess(code: Int, bean: BaseApiBean?) {
        viewModel.coinsToGameCoinsLoading = false
        viewModel.coinsToGameCoinsResult.value = Triple(requestKey, true,"")
    }

    override fun onError(code: Int, message: String?) {
        viewModel.coinsToGameCoinsLoading = false
        viewModel.coinsToGameCoinsResult.value = Triple(requestKey, false, message)
    }
}
