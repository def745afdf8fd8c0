package com.live.honey.module.voice.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class VoiceCallPopupReportRequest(remoteId: String?, type:String) :
    BaseApiRequest<BaseApiBean>() {

    override fun getPath(): String {
        return "/api/call/callPopupReport"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * remoteId may be null and is stored as is; type must be non-null.
     */
    init {
        mParams["remoteId"] = remoteId
        mParams["type"] = type
    }

}
