/*
 * Sends an app exception report to a fixed path, passing the integer type as a string parameter
 * named "type".
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class AppExceptionRequest(type: Int): BaseApiRequest<BaseApiBean>(){
    companion object {
        const val ROOM_IM_CONNECT_TIME_OUT = 1
    }
    init {
        mParams["type"] = type.toString()
    }

    override fun getPath(): String {
        return "/api/report/app/exceptionReport"
    }

}
