/*
 * Places a recharge order for a product, country and channel; all three keys are assigned even
 * when their values are null.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.TpBean

/**
 * 下单请求
 */
class PlaceOrderRequest(countryCode: String?, channel: String?, productId: String?) :
        BaseApiRequest<TpBean>() {

    override fun getPath(): String = "/api/money/recharge/placeOrder"

    init {
        mParams["countryCode"] = countryCode
        mParams["productId"] = productId
        mParams["channel"] = channel
    }
}
