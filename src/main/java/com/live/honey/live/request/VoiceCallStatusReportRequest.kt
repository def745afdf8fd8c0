/*
 * Reports a voice call's link state to the server: the link type, the local mic-open value, and
 * the local VAD and mic volume readings, all sent as text.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VoiceCallStatusReportRequest(
    callId: String?,
    linkType: Int,
    myMicOpen: Int,
    myVadVolume: Int,
    myMicVolume: Long
) :
    BaseApiRequest<BaseApiBean?>() {
    override fun getPath(): String = "/api/report/call/linkReport"

    init {
        mParams.put("callId", callId)
        mParams.put("linkType", linkType.toString())
        mParams.put("myMicOpen", myMicOpen.toString())
        mParams.put("myVadVolume", myVadVolume.toString())
        mParams.put("myMicVolume", myMicVolume.toString())
    }
}
