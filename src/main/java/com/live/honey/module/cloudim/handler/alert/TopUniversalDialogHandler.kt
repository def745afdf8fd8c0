/*
 * Turns a type 8 IM payload into a top popup: the bytes are decoded as UTF-8 JSON into
 * TopUniversalPopupData, and unless shouldSuppress vetoes it, the popup goes to NotifyDispatcher.
 * onMessage returns true on every path, including failed parses and suppressed popups.
 */
package com.live.honey.module.cloudim.handler.alert

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.alert.TopUniversalPopupData
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.message.greetfold.GreetFoldManager

class TopUniversalDialogHandler : IMHandler.Handler {


    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val json = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(json, TopUniversalPopupData::class.java) ?: return true
        if (shouldSuppress(data)) {
            return true
        }
        NotifyDispatcher.dispatchObject(data.popup)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 8 == type
    }

    /**
     * 返回 true 时不展示该顶部弹窗
     */
    fun shouldSuppress(data: TopUniversalPopupData): Boolean {
        val inRoom = ConnectManager.getConnectManager().isInRoom
        val showFloat = ScreenFloatManager.getInstance().isShowFloat
        // Example: while in a room with no screen float showing, subTypes 0, 1 and 2 are
        // suppressed; any other subType, or a null popup, is shown.
        val suppressForRoom = inRoom && !showFloat && (data.popup?.subType == 0 || data.popup?.subType == 1 || data.popup?.subType == 2)
        // While the greet fold is showing, subTypes 0 and 1 are suppressed even outside a room,
        // but subType 2 still needs the room condition.
        return if (GreetFoldManager.isGreetFoldShowing()) (data.popup?.subType == 0 || data.popup?.subType == 1 || suppressForRoom) else suppressForRoom
    }
}
