/*
 * Handles messages of type 15 by parsing the custom payload into FirebaseEvent and logging its
 * event name, value and currency through FirebaseAnalyticsManager; nothing is broadcast to in-app
 * listeners.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.FirebaseEvent
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.report.FirebaseAnalyticsManager

class FirebaseEventHandler : IMHandler.Handler {


    /**
     * Returns true on every path; a payload that does not parse logs nothing.
     */
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, FirebaseEvent::class.java)
            ?: return true
        FirebaseAnalyticsManager.logEventWithValue(model.eventName, model.value, model.currency)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 15
    }
}
