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
        // With this safe cast, a payload that fails to parse or yields another type returns early,
        // and no event is dispatched.
        val model =
            ParseJsonUtil.parseJson(data, ImRefreshDramaEntrance::class.java) as? ImRefreshDramaEntrance
                ?: return true
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        // Only message type 26 is accepted.
        return type == 26
    }
}
