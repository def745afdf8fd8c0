/*
 * Requests the native recharge product list with no parameters, parsed into NativeProductData.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.NativeProductData

/**
 * 原生充值商品列表接口
 */
class NativeChargeProductRequest : BaseApiRequest<NativeProductData>() {

    override fun getPath(): String {
        return "/api/money/recharge/systemChargeProductList"
    }

}
