/*
 * Fetches social entrance data for the given source, which is sent under the short key src rather
 * than its own name.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.feed.SocialEntranceData

class SocialEntranceRequest(source: String) : KTBaseApiRequest<SocialEntranceData>() {

    override fun getPath(): String = "/api/app/socialEntrance"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["src"] = source
    }
}
