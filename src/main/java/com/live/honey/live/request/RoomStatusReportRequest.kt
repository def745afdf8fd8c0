/*
 * Reports room audio status as six numeric values, each always sent as a decimal string, with a
 * BaseApiBean reply and isSupportV2 returning true.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class RoomStatusReportRequest(
    linkType: Int,
    playingMusic: Int,
    myMicOpen: Int,
    roomVoiceOpen: Int,
    myVadVolume: Int,
    myMicVolume: Long
) : BaseLiveRequest<BaseApiBean>(){

    override fun getPath(): String {
        return "/api/room/statusReport"
    }

    init {
        mParams.put("linkType", linkType.toString())
        mParams.put("playingMusic", playingMusic.toString())
        mParams.put("myMicOpen", myMicOpen.toString())
        mParams.put("roomVoiceOpen", roomVoiceOpen.toString())
        mParams.put("myVadVolume", myVadVolume.toString())
        // myMicVolume is a Long, unlike the other Int fields, but converts the same way; for
        // example, 120L becomes "120".
        mParams.put("myMicVolume", myMicVolume.toString())
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
