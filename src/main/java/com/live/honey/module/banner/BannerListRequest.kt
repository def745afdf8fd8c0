/*
 * Request for the banner list API: the src parameter carries the source string, the path is
 * /api/activity/bannerList, and V2 handling is enabled.
 */
package com.live.honey.module.banner

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.BannerBean
import com.live.honey.bean.BasePaging

internal class BannerListRequest(src: String) :
    KTBaseApiRequest<BasePaging<BannerBean>>() {

    init {
        mParams["src"] = src
    }

    override fun getPath(): String = "/api/activity/bannerList"

    override fun isSupportV2(): Boolean {
        return true
    }
}
