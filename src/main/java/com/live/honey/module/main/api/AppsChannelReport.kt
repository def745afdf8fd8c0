/*
 * Reports channel info and the device country code to the channel report path; both values are put
 * into mParams when the request is constructed.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.app.AppContext

class AppsChannelReport(direct: String?) : BaseApiRequest<BaseApiBean>()  {
    init {
        mParams["channelInfo"] = direct
        mParams["countryCode"] = AppContext.getCountryCode()
    }
    override fun getPath(): String {
        return "/api/report/app/channelReport"
    }
}
