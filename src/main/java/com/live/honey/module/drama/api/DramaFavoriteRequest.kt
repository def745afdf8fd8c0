/*
 * Builds the favorite call: the nullable dramaId and the numeric type as a string go into mParams,
 * and the request is flagged for V2.
 */
package com.live.honey.module.drama.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class DramaFavoriteRequest(dramaId: String?, type: Int) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams.put("dramaId", dramaId)
        mParams.put("type", type.toString())
    }

    override fun getPath(): String {
        return "/api/drama/favorite"
    }
    override fun isSupportV2(): Boolean = true

    companion object
}
