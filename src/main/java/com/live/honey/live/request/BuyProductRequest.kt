/*
 * Builds a product purchase request by copying the constructor arguments into mParams under fixed
 * keys. The star targets are folded into a single starIds entry, and a per-call clienttn value is
 * added.
 */
package com.live.honey.live.request

import android.text.TextUtils
import com.live.honey.account.SimpleUser
import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.BuyProductBean
import org.json.JSONArray

class BuyProductRequest(productId: String?, starId: String?, starIds: String?, count: String?, classify: String?, showId: String?, src: String?, scene:Int?,coinType:Int?=0)
    : BaseLiveRequest<BuyProductBean>() {

    init {
        mParams["productId"] = productId
        mParams["showId"] = showId
        // A non-empty starIds wins. Otherwise a lone starId is wrapped as a one-element JSON
        // array, so "7" becomes ["7"]. If both are empty, no starIds key is set.
        if (!TextUtils.isEmpty(starIds)) {
            mParams["starIds"] = starIds
        } else if (!TextUtils.isEmpty(starId)) {
            mParams["starIds"] = JSONArray().put(starId).toString()
        }
        mParams["count"] = count
        // clienttn is derived from the current uid and the millisecond clock, so its value changes
        // between calls made in different milliseconds.
        mParams["clienttn"] = SimpleUser.getUid() + System.currentTimeMillis()
        mParams["src"] = src
        mParams["classify"] = classify
        // toString on a nullable Int gives the text "null" when the value is null. coinType
        // defaults to 0, so it gives "0" when omitted.
        mParams["scene"] = scene.toString()
        mParams["coinType"] = coinType.toString()
    }

    override fun getPath(): String =
        "/api/money/product/buyProduct"
}
