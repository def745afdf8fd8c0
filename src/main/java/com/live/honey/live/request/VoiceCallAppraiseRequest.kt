/*
 * Sends a numeric score for the voice call with the given callId, converting the score to text.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VoiceCallAppraiseRequest(callId: String?, score: Int) :
    BaseApiRequest<BaseApiBean?>() {
    override fun getPath(): String = "/api/im/call/appraise"

    init {
        mParams.put("callId", callId)
        mParams.put("score", score.toString() + "")
    }
}
