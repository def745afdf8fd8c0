/*
 * Fetches the user's wallet balance with a parameterless request under the voice wallet path.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.WalletBalanceResult

/**
 * 用户钱包
 */
class WalletBalanceRequest : BaseApiRequest<WalletBalanceResult>() {

    override fun getPath(): String {
        return "/api/voice/wallet/balance"
    }

}
