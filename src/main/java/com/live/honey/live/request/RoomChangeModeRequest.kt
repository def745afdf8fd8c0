/*
 * Switches a room's display mode. It always sends mode and type, and sends the optional fields as
 * described below; the reply parses as RoomShowModeBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.RoomShowModeBean

/**
 * note:切换房间模式请求
 */
class RoomChangeModeRequest(
    mode: Int,
    type: Int,
    gameId: String? = null,
    src: Int? = NORMAL_CHANGE_SRC,
    micLayoutType: Int? = null,
    micNum: Int? = null
) : BaseLiveRequest<RoomShowModeBean>() {

    /**
     * These are the values for src; callers that omit it send NORMAL_CHANGE_SRC, which is "1".
     */
    companion object {
        const val NORMAL_CHANGE_SRC = 1
        const val AUTO_CHANGE_SRC = 2
    }

    override fun getPath(): String {
        return "/api/voice/room/changeMode"
    }

    init {
        mParams.put("mode", mode.toString())
        mParams.put("type", type.toString())
        mParams.put("gameId", gameId)
        // gameId and src are put even when null, whereas micLayoutType and micNum are left out
        // when null.
        mParams.put("src", src?.toString())

        micLayoutType?.let {
            mParams.put("micLayoutType", it.toString())
        }

        micNum?.let {
            mParams.put("micNum", it.toString())
        }
    }

}
