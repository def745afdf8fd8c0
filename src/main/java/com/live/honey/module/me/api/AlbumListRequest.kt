/*
 * Requests one user's album list, sending remoteId; the base class runs the call and yields an
 * AlbumListBean.
 */
package com.live.honey.module.me.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.AlbumListBean

/**
 * 描述：获取指定用户的相册
 **/
class AlbumListRequest(remoteId: String?) : BaseApiRequest<AlbumListBean>() {

    init {
        mParams["remoteId"] = remoteId
    }

    override fun getPath(): String {
        return "/api/profile/albumList"
    }

    override fun isSupportV2() = true
}
