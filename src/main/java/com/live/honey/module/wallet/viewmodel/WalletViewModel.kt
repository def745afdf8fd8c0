/*
 * Holds wallet state for the UI as MutableLiveData that request callbacks fill in: balance,
 * payment channels, order result, and the two coin exchange lists and results. Each loader passes
 * a callback to WalletRepository or a request object, and that callback writes straight into these
 * fields. The named exchange callbacks receive this view model and a request key. Each exchange
 * direction has a boolean loading flag: it is set before the request and cleared by the callback
 * on success and on error, so only one exchange per direction is in flight.
 */
package com.live.honey.module.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.live.honey.bean.TpBean
import com.live.honey.bean.pay.ChannelListBean
import com.live.honey.live.bean.CoinToGameCoinsBean
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.wallet.api.CoinsToGameCoinsListRequest
import com.live.honey.module.wallet.api.CoinsToGameCoinsRequest
import com.live.honey.module.wallet.api.GameCoinsToCoinsListRequest
import com.live.honey.module.wallet.api.GameCoinsToCoinsRequest
import com.live.honey.module.wallet.api.PlaceOrderRequest
import com.live.honey.module.wallet.repository.WalletRepository
import com.welvavik.core.api.base.RequestCallback

/**
 * 钱包与支付相关 ViewModel（Kotlin）。
 *
 * 负责管理所有与钱包支付相关的 LiveData 状态，包括：
 * - 钱包余额、支付渠道列表、下单结果
 * - 金币 ↔ 游戏币 兑换列表与结果
 * - 各类型的错误回调
 */
class WalletViewModel : ViewModel() {

    companion object

    /** 钱包余额 */
    val walletBalance = MutableLiveData<WalletBalanceResult>()
    /** 可用支付渠道列表 */
    val channelList = MutableLiveData<ChannelListBean>()
    /** 余额加载错误，包含错误码与消息 */
    val balanceError = MutableLiveData<Pair<Int, String?>>()
    /** 渠道列表加载错误，包含错误码与消息 */
    val channelError = MutableLiveData<Pair<Int, String?>>()
    /** 下单结果，失败时为 null */
    val orderResult = MutableLiveData<TpBean?>()
    /** 金币 → 游戏币 可选列表 */
    val coinsToGameCoinsList = MutableLiveData<CoinToGameCoinsBean>()
    /** 金币 → 游戏币 列表加载错误 */
    val coinsToGameCoinsError = MutableLiveData<Pair<Int, String?>>()
    /** 金币 → 游戏币 兑换执行结果：三元组（requestKey, 是否成功, 错误消息） */
    val coinsToGameCoinsResult = MutableLiveData<Triple<String, Boolean, String?>>()
    /** 游戏币 → 金币 可选列表 */
    val gameCoinsToCoinsList = MutableLiveData<CoinToGameCoinsBean>()
    /** 游戏币 → 金币 兑换执行结果 */
    val gameCoinsToCoinsResult = MutableLiveData<Triple<String, Boolean, String?>>()

    /** 标记金币 → 游戏币 请求进行中 */
    var coinsToGameCoinsLoading = false
    /** 标记游戏币 → 金币 请求进行中 */
    var gameCoinsToCoinsLoading = false

    /**
     * 加载支付渠道列表，结果写入 [channelList]，失败写入 [channelError]。
     */
    fun loadChannelList(
        countryCode: String,
        type: Int?
    ) {
        // Errors go to channelError, not channelList, so observers of the list keep the last good
        // value after a failure.
        WalletRepository.getChannelList(
            countryCode, type,
            object : com.welvavik.core.api.base.RequestCallback<ChannelListBean>() {
                override fun onSuccess(code: Int, bean: ChannelListBean) {
                    channelList.value = bean
                }
                override fun onError(code: Int, message: String?) {
                    channelError.value = Pair(code, message)
                }
            }
        )
    }

    /** 加载钱包余额，结果写入 [walletBalance]，失败写入 [balanceError] */
    fun loadBalance() {
        // Uses the same split as channel loading: success replaces walletBalance, and failure
        // posts code and message to balanceError.
        WalletRepository.getWalletBalance(object : RequestCallback<WalletBalanceResult>() {
            override fun onSuccess(code: Int, bean: WalletBalanceResult) {
                walletBalance.value = bean
            }

            override fun onError(code: Int, message: String?) {
                balanceError.value = Pair(code, message)
            }
        })
    }

    /**
     * 下单，结果写入 [orderResult]，失败时写入 null。
     */
    fun placeOrder(chargeProductId: String?, gameId: String?, payStatus: String?) {
        PlaceOrderRequest(chargeProductId, gameId, payStatus).execute(object :
            RequestCallback<TpBean>() {
            override fun onSuccess(code: Int, bean: TpBean) {
                super.onSuccess(code, bean)
                orderResult.value = bean
            }

            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // Failure is signalled only by null, since there is no separate error LiveData, so
                // observers must treat a null value as a failed order.
                orderResult.value = null
            }
        })
    }

    /**
     * 加载金币 → 游戏币、游戏币 → 金币 两个兑换列表，结果写入 [coinsToGameCoinsList] 与 [gameCoinsToCoinsList]。
     */
    fun loadGameCoins() {
        // The two requests are independent and may finish in either order, and each callback
        // writes only its own list. Only the coins-to-game-coins direction reports errors, through
        // coinsToGameCoinsError.
        CoinsToGameCoinsListRequest().execute(CoinsToGameCoinsListCallback().also { it.viewModel = this })
        GameCoinsToCoinsListRequest().execute(GameCoinsToCoinsListCallback().also { it.viewModel = this })
    }

    /**
     * 金币兑换游戏币，结果写入 [coinsToGameCoinsResult]，productId 作为 requestKey；进行中的请求未返回前忽略再次调用。
     */
    fun exchangeToGameCoins(productId: String) {
        // While a coins-to-game-coins exchange is in flight, further calls return without sending
        // a request, even for a different productId.
        if (coinsToGameCoinsLoading) return
        coinsToGameCoinsLoading = true
        // productId becomes the request key so observers can match the result; for example,
        // exchanging "p1" posts ("p1", true, "") on success.
        CoinsToGameCoinsRequest(productId).execute(CoinsToGameCoinsCallback().also {
            it.viewModel = this
            it.requestKey = productId
        })
    }

    /**
     * 游戏币兑换金币，结果写入 [gameCoinsToCoinsResult]，productId 作为 requestKey。
     */
    fun exchangeToCoins(productId: String) {
        // Same in-flight guard as exchangeToGameCoins, but with its own flag, so one exchange in
        // each direction can run at the same time.
        if (gameCoinsToCoinsLoading) return
        gameCoinsToCoinsLoading = true
        GameCoinsToCoinsRequest(productId).execute(GameCoinsToCoinsCallback().also {
            it.viewModel = this
            it.requestKey = productId
        })
    }

}
