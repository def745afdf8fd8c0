/*
 * Reports a room's drama playback state, sending episode, url, offset, play status, speed, lock
 * and finish as string parameters to the V2-enabled endpoint.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.welvavik.core.api.base.BaseApiBean

class UploadRoomDramaPlayInfoRequest(
    dramaId: String?,
    currentEpisode: Int,
    url: String?,
    offsetTime: Int,
    playStatus: Int,
    speed: Float,
    lock: Int,
    finish: Int? = 0
) :
    BaseLiveRequest<BaseApiBean?>() {
    override fun getPath(): String = "/api/room/uploadRoomDramaPlayInfo"

    init {
        // A null dramaId or url is sent as an empty string rather than left out.
        mParams.put("dramaId", dramaId ?: "")
        mParams.put("currentEpisode", currentEpisode.toString() + "")
        mParams.put("url", url ?: "")
        mParams.put("offsetTime", offsetTime.toString() + "")
        mParams.put("playStatus", playStatus.toString() + "")
        mParams.put("speed", speed.toString() + "")
        mParams.put("lock", lock.toString() + "")
        // finish defaults to 0, and an explicit null is sent as the text null.
        mParams.put("finish", finish.toString() + "")
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    companion object {
        const val DRAMA_STATUS_FINISH: Int = 1
    }
}
