/*
 * Decodes a type 12 IM payload from UTF-8 JSON into UnlockInviteCallPopupData and passes its popup
 * to NotifyDispatcher. A null parse result, or a result of another class, makes onMessage return
 * true without dispatching, and a successful dispatch also returns true.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.UnlockInviteCallPopupData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * desc   :顶部弹窗最近聊天通话解锁通知
 */
class UnlockInviteCallHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val msg = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(
            msg,
            UnlockInviteCallPopupData::class.java
        ) as? UnlockInviteCallPopupData ?: return true
        NotifyDispatcher.dispatchObject(data.popup)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 12 == type
    }
}
