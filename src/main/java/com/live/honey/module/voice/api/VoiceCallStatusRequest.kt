package com.live.honey.module.voice.api

import com.google.gson.Gson
import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.call.VoiceCallStatusBean
import java.util.HashMap
import java.util.HashSet

class VoiceCallStatusRequest(
    uids: HashSet<*>?,
    statusList: HashMap<String, Int>?,
    newStatusList: HashMap<String, Int>?,
) : KTBaseApiRequest<VoiceCallStatusBean>() {

    override fun getPath(): String {
        return "/api/call/statusBatch"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    /**
     * Each collection is sent as one JSON string, so a map {"a"=1} becomes {"a":1}. uids is always
     * written; the two status maps are written only when non-null.
     */
    init {
        mParams["uids"] = Gson().toJson(uids)
        if (null != statusList) {
            mParams["statusList"] = Gson().toJson(statusList)
        }
        if (null != newStatusList) {
            mParams["newStatusList"] = Gson().toJson(newStatusList)
        }
    }

}
