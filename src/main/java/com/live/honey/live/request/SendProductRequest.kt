/*
 * Builds the buyProduct call that buys a product for one or more star ids, sending every argument
 * to the server as a string parameter.
 */
package com.live.honey.live.request

import com.live.honey.account.SimpleUser
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.BuyProductBean

class SendProductRequest(
    productId: String?,
    starIds: String?,
    count: String?,
    classify: String?,
    src: String?,
    scene: Int?,
    coinType: Int? = 0
) :
    BaseApiRequest<BuyProductBean?>() {
    override fun getPath(): String = "/api/money/product/buyProduct"

    init {
        mParams.put("productId", productId)
        mParams.put("starIds", starIds)
        mParams.put("count", count)
        // clienttn is built from the current user id and the current time in milliseconds.
        mParams.put("clienttn", SimpleUser.getUid() + System.currentTimeMillis())
        mParams.put("src", src)
        mParams.put("classify", classify)
        // A null scene or coinType is sent as the text null, because toString is called on the
        // nullable value.
        mParams.put("scene", scene.toString())
        mParams.put("coinType", coinType.toString())
    }
}
