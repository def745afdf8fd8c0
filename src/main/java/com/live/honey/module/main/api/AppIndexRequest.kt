/*
 * Declares the app index API call, whose reply the base request parses as IndexDataBean.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.IndexDataBean

class AppIndexRequest : BaseApiRequest<IndexDataBean>() {
    override fun getPath(): String {
        return "/api/app/index"
    }
}
