/*
 * Reports a call's connection status. The primary constructor puts callId and a numeric type into
 * mParams, and the secondary constructor adds a subType.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ConnectionStatusReportRequest(callId: String, type: Int) : BaseApiRequest<BaseApiBean>() {
    /**
     * These are codes for the type argument. The constructor accepts any Int and does not check it
     * against them.
     */
    companion object {
        const val SELF_JOIN = 1
        const val REMOTE_JOIN = 2
        const val CONNECTED = 3
        const val LEAVE = 4
        const val ERROR = 5
        const val HEARTBEAT = 6
    }
    override fun getPath(): String =
        "/api/im/call/report"

    init {
        mParams["callId"] = callId
        mParams["type"] = type.toString()
    }
    /**
     * The primary constructor and init block run first, so subType is added after callId and type.
     */
    constructor(callId: String, type: Int, subType: Int): this(callId, type) {
        mParams["subType"] = subType.toString()
    }
}
