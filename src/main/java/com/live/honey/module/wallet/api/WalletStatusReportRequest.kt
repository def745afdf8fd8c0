/*
 * Reports a recharge payment status; the reply is parsed as a wallet balance result.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.WalletBalanceResult

/**
 * 上报支付状态
 */
class WalletStatusReportRequest(status: Int, from: Int?, type: Int?) : BaseApiRequest<WalletBalanceResult>() {

    /**
     * status is always sent; from and type are sent only when non-null, so (1, null, 2) sends
     * status=1 and type=2.
     */
    init {
        mParams["status"] = status.toString()
        from?.let {
            mParams["from"] = it.toString()
        }
        type?.let {
            mParams["type"] = it.toString()
        }
    }

    override fun getPath(): String {
        return "/api/money/recharge/statusReport"
    }

    companion object

}
