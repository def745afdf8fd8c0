/*
 * Reports a package list string to the package report path; the value, null included, goes into
 * mParams as given at construction.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class PackageReportRequest(packageList: String?) : BaseApiRequest<BaseApiBean>() {
    init {
        mParams["packageList"] = packageList
    }
    override fun getPath(): String {
        return "/api/report/app/packageReport"
    }
}
