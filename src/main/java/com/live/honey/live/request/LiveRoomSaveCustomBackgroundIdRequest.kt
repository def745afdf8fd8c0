/*
 * Builds a request that saves a custom room background: the given URL goes into mParams under
 * backgroundUrl, and the reply parses as CustomBackgroundIdBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.CustomBackgroundIdBean

/**
 * note: 保存自定义背景图片
 */
class LiveRoomSaveCustomBackgroundIdRequest(backgroundUrl : String?) : BaseLiveRequest<CustomBackgroundIdBean>() {
    override fun getPath(): String {
        return "/api/room/saveCustomRoomBackground"
    }
    init {
        mParams.put("backgroundUrl",backgroundUrl)
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
