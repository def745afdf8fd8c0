/*
 * Declares the call page index request, typed to CallPageIndexData, with no parameters of its own.
 */
package com.live.honey.module.main.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.CallPageIndexData

class CallPageIndexRequest : KTBaseApiRequest<CallPageIndexData>() {
    override fun getPath(): String {
        return "/api/app/callPageIndex"
    }

}
