package com.live.honey.module.voice.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.call.VoiceCallListBean

class VoiceCallListRequest(offset: Int, showType: Int) :
    KTBaseApiRequest<VoiceCallListBean>() {

    override fun getPath(): String {
        return "/api/call/cardList"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * Both ints are sent as decimal strings, so offset 20 goes out as "20"; no bounds are checked.
     */
    init {
        mParams["offset"] = offset.toString()
        mParams["showType"] = showType.toString()
    }

}
