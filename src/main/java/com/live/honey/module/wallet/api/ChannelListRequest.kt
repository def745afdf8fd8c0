/*
 * Builds the recharge channel list request; countryCode is always assigned, even when null.
 */
package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.pay.ChannelListBean

class ChannelListRequest(countryCode: String?, mode: Int?) :
    BaseApiRequest<ChannelListBean>() {

    override fun getPath(): String = "/api/money/recharge/channelList"

    init {
        mParams["countryCode"] = countryCode
        // A null mode leaves the mode key out entirely.
        mode?.let {
            mParams["mode"] = mode.toString()
        }
    }
}
