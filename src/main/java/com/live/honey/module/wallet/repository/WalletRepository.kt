/*
 * Wraps wallet requests behind a singleton: each fetch method builds a request, executes it, and
 * forwards the outcome to an optional caller callback. The anonymous callbacks and the nested
 * classes all follow one order: base RequestCallback handling first, then forwarding. reportStatus
 * sends its report without any callback. The nested classes are reusable forwarders for the
 * exchange calls; their callback field must be set before the result arrives, or the outcome stops
 * after the base handling.
 */
package com.live.honey.module.wallet.repository

import com.live.honey.bean.pay.ChannelListBean
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.wallet.api.ChannelListRequest
import com.live.honey.module.wallet.api.WalletBalanceRequest
import com.live.honey.module.wallet.api.WalletStatusReportRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.live.honey.live.bean.CoinToGameCoinsBean

object WalletRepository {

    /**
     * countryCode is non-null here even though the request accepts null; a null callback still
     * lets the request run, and only the forwarding is skipped.
     */
    fun getChannelList(countryCode: String, mode: Int?, callback: RequestCallback<ChannelListBean>?) {
        ChannelListRequest(countryCode, mode).execute(object : RequestCallback<ChannelListBean>() {
            override fun onSuccess(code: Int, bean: ChannelListBean) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                callback?.onError(code, msg)
            }
        })
    }

    fun getWalletBalance(callback: RequestCallback<WalletBalanceResult>?) {
        WalletBalanceRequest().execute(object : RequestCallback<WalletBalanceResult>() {
            override fun onSuccess(code: Int, bean: WalletBalanceResult) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                callback?.onError(code, msg)
            }
        })
    }

    /**
     * from and type default to null, so reportStatus(2) sends only status; no callback is passed,
     * so neither result nor error reaches the caller.
     */
    fun reportStatus(status: Int, from: Int? = null, type: Int? = null) {
        WalletStatusReportRequest(status, from, type).execute(null)
    }

    /**
     * coin兑换gc的会调
     */
    class CoinsToGameCoinsRequestCallback : RequestCallback<BaseApiBean>() {

        /**
         * Read at delivery time, so it can be set after construction but before the request
         * completes.
         */
        var callback: RequestCallback<BaseApiBean>? = null

        override fun onSuccess(code: Int, bean: BaseApiBean) {
            super.onSuccess(code, bean)
            callback?.onSuccess(code, bean)
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            callback?.onError(code, msg)
        }

    }

    /**
     * 兑换gc的会调
     */
    class GameCoinsToCoinsRequestCallback: RequestCallback<BaseApiBean>() {

        /**
         * Same forwarding as CoinsToGameCoinsRequestCallback; a null value drops the outcome after
         * base handling.
         */
        var callback: RequestCallback<BaseApiBean>? = null

        override fun onSuccess(code: Int, bean: BaseApiBean) {
            super.onSuccess(code, bean)
            callback?.onSuccess(code, bean)
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            callback?.onError(code, msg)
        }
    }

    /**
     * 获取coin兑换gc请求的会调
     */
    class CoinsToGameCoinsListCallback :
        RequestCallback<CoinToGameCoinsBean>() {

        /**
         * Set before executing the list request; the bean is forwarded unchanged.
         */
        var callback: RequestCallback<CoinToGameCoinsBean>? = null

        override fun onSuccess(code: Int, bean: CoinToGameCoinsBean) {
            super.onSuccess(code, bean)
            callback?.onSuccess(code, bean)
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            callback?.onError(code, msg)
        }
    }

    /**
     * 获取gc兑换coin请求的会调
     */
    class GameCoinsToCoinsListCallback :
        RequestCallback<CoinToGameCoinsBean>() {

        /**
         * Same bean type as the coin-to-game-coin list, so one handler can serve both.
         */
        var callback: RequestCallback<CoinToGameCoinsBean>? = null

        override fun onSuccess(code: Int, bean: CoinToGameCoinsBean) {
            super.onSuccess(code, bean)
            callback?.onSuccess(code, bean)
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            callback?.onError(code, msg)
        }
    }

}
