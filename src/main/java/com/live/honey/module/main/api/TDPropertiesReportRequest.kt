/*
 * Reports three property strings to the properties report path, each stored in mParams under its
 * own key.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class TDPropertiesReportRequest
/**
 * Omitted arguments default to empty strings, but an explicit null is stored as null.
 */
constructor(
    distinctId: String? = "",
    superProperties: String? = "",
    presetProperties: String? = "") : BaseApiRequest<BaseApiBean>() {
    init {
        mParams["distinctId"] = distinctId
        mParams["superProperties"] = superProperties
        mParams["presetProperties"] = presetProperties
    }
    override fun getPath(): String {
        return "/api/report/app/tePropertiesReport"
    }
}
