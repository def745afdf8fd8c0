/*
 * Fetches a page of the recommended feed, paged by the last creation time seen, and sends the ids
 * of moments already read as one JSON array string.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.MomentBean
import com.welvavik.core.util.json.JsonUtil

/**
 * 推荐动态流接口
 *
 * @param lastCreateTime 分页游标
 * @param read 已读的动态id列表
 */

class RecommendMomentListRequest(lastCreateTime: Long?, read: List<String>?) : KTBaseApiRequest<BasePaging<MomentBean>>() {
    override fun getPath(): String = "/api/moment/recommendMoments"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        // A null cursor goes out as the text "null", as toString on a null Long gives that string.
        mParams["lastCreateTime"] = lastCreateTime.toString()
        mParams["read"] = JsonUtil.getInstance().toJson(read)
    }
}
