/*
 * Paged request for the bubble list at a fixed path, which yields BasePaging of BubbleData.
 */
package com.live.honey.module.bubble

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.BubbleData

class BubbleListRequest : BaseApiRequest<BasePaging<BubbleData>>() {

    override fun getPath(): String {
        return "/api/im/star/getBubbleList"
    }
}
