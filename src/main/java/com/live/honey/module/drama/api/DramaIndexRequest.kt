/*
 * Builds the drama index request, adding the room id from the shared BaseLiveRequestParams
 * instance.
 */
package com.live.honey.module.drama.api

import android.text.TextUtils
import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.drama.DramaIndexData
import com.live.honey.live.base.BaseLiveRequestParams

class DramaIndexRequest : KTBaseApiRequest<DramaIndexData>() {
    init {
        // The room id is read once, when the request is built, so later room changes do not affect
        // this request.
        val roomId = BaseLiveRequestParams.getInstance().roomId
        // An empty or null room id leaves the parameter out.
        if (!TextUtils.isEmpty(roomId)) {
            mParams.put("roomId", roomId)
        }

    }

    override fun getPath(): String = "/api/drama/index"
    override fun isSupportV2(): Boolean = true
}
