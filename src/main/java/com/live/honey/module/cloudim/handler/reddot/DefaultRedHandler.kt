/*
 * Handles six message types (1, 2, 6, 9, 16, 25) with one generic model, ImBaseTypeData. Every
 * parsed message is broadcast through NotifyDispatcher. Two payload types also set a persisted
 * red-dot flag first.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.util.SPKeyConstants
import com.blankj.utilcode.util.SPUtils

class DefaultRedHandler : IMHandler.Handler {

    /**
     * Returns true on every path; a payload that does not parse neither sets a flag nor
     * dispatches.
     */
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImBaseTypeData::class.java)
            ?: return true
        // The switch uses the type read from the payload, not the type checked in isSupportedType.
        // Payload type 1 sets the friend flag and type 2 sets the follower flag in SPUtils
        // storage, so the flag outlasts the process. Any other payload type is only dispatched.
        when (model.type) {
            1 -> {
                SPUtils.getInstance().put(SPKeyConstants.FRIEND_RED_DOT_KEY, true)
            }

            2 -> {
                SPUtils.getInstance().put(SPKeyConstants.FOLLOWER_RED_DOT_KEY, true)
            }
        }
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 1 ||
                type == 2 ||
                type == 6 ||
                type == 9 ||
                type == 16 ||
                type == 25
    }
}
