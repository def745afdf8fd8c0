/*
 * Decodes the custom bytes of type-26 messages as UTF-8, parses them into ImRefreshDramaEntrance
 * and posts the object through NotifyDispatcher. No state is kept between calls.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImRefreshDramaEntrance
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Description: 剧集入口 角标更新
 */
class RefreshDramaEntranceHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        // A payload that fails to parse returns early, and no event is dispatched.
        val model =
            ParseJsonUtil.parseJson(data, ImRefreshDramaEntrance::class.java)
                ?: return true
        NotifyDispatcher.dispatchObject(model)
        // True is returned on both paths, so the result does not show whether parsing succeeded.
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 26
    }
}
