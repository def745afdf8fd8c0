/*
 * Fetches lucky-gift send info for one product; productId is non-null, so a value always reaches
 * mParams, and the reply is LuckGiftInfoBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.LuckGiftInfoBean

/**
 * note: 发送幸运礼物信息
 */
class SendLuckGiftInfoRequest(
    productId: String
) : BaseLiveRequest<LuckGiftInfoBean>(){
    override fun getPath(): String {
        return "/api/money/product/getSendLuckGiftInfo"
    }

    init {
        mParams.put("productId", productId)
    }

}
