/*
 * Fetches details for one product, sending both productId and remoteId; unlike most requests here,
 * it does not override isSupportV2.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.SingleProductInfoBean

/**
 * 描述：商品详情接口
 **/
class GetInfoForSingleProductRequest(productId: String?, remoteId: String?) : BaseApiRequest<SingleProductInfoBean>() {

    init {
        mParams["productId"] = productId
        mParams["remoteId"] = remoteId
    }

    override fun getPath(): String {
        return "/api/money/product/getInfoForSingleProduct"
    }

}
