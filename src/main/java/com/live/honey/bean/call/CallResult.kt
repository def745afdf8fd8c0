/*
 * API bean holding a nullable call ID and server timestamp string.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

class CallResult : BaseApiBean() {
    @JvmField
    var callId: String? = null
    @JvmField
    var serverTimeStamp: String? = null
}
