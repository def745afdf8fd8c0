/*
 * Builds the request that asks to play one episode of a drama. The dramaId and the episode number,
 * as a string, go into mParams, and the result type is BaseApiBean.
 */
package com.live.honey.module.drama.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class DramaPlayEpisodeRequest(dramaId: String, episode: Int) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams.put("dramaId", dramaId)
        mParams.put("episode", episode.toString())
    }

    override fun getPath(): String {
        return "/api/drama/playEpisode"
    }
    override fun isSupportV2(): Boolean = true
}
