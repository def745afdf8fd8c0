/*
 * Fetches banners for a source by running BannerListRequest through execute2 and returning its
 * ResultData unchanged.
 */
package com.live.honey.module.banner

import com.live.honey.base.request.ResultData
import com.live.honey.bean.BannerBean
import com.live.honey.bean.BasePaging

internal object BannerRepository {
    suspend fun loadBanners(src:String): ResultData<Triple<Int, String?, BasePaging<BannerBean>?>> {
        return BannerListRequest(src).execute2()
    }
}
