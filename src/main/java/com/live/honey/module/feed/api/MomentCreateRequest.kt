/*
 * Builds the request that publishes a new moment of the given type, with its text and an optional
 * image list passed as one string, and returns the created moment.
 */
package com.live.honey.module.feed.api

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.MomentBean

/**
 * 新增动态
 * @param type 动态类型
 * @param content 动态的文本内容
 * @param imgList 动态图片列表
 */
class MomentCreateRequest(type: Int, content: String?, imgList: String?) : KTBaseApiRequest<MomentBean>() {

    override fun getPath(): String = "/api/moment/add"

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        mParams["type"] = type.toString()
        mParams["content"] = content
        imgList?.let {
            mParams["imgList"] = imgList
        }
    }
}
