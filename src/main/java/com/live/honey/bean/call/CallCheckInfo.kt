/*
 * Call check response holding the user, a server timestamp, the call id and a description.
 */
package com.live.honey.bean.call

import com.live.honey.bean.User
import com.welvavik.core.api.base.BaseApiBean

class CallCheckInfo : BaseApiBean() {
    @JvmField
    var user: User? = null
    var serverTimeStamp: String? = null

    @JvmField
    var callId: String? = null

    @JvmField
    var desc: String? = null
}
