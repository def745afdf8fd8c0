package com.live.honey.module.cloudim.listener

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.perf.CrashlyticsHelper
import com.welvavik.core.util.json.JsonUtil

/**
 * Base for IM message handlers. Messages that are null, of another type or unparseable are never
 * passed to onTypedMessage.
 */
abstract class IMHandler {
    interface Handler {
        fun isSupportedType(type: Int): Boolean
        fun onMessage(message: CloudIMMessage): Boolean
    }

    fun handleMessage(message: CloudIMMessage?): Boolean {
        if (message == null) {
            return false
        }

        // The cheap customArg1 check runs before the customData payload is decoded and parsed.
        if (isSupportedType(message.customArg1) == false) {
            return false
        }

        // Parse and handler exceptions are logged and reported, and the message counts as
        // unhandled.
        try {
            val jsonObject = JsonUtil.getInstance().parseJsonObject(String(message.customData))
            if (jsonObject == null) {
                return false
            }

            val type = jsonObject.get("type").asInt
            if (onTypedMessage(message, type)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsHelper.instance.recordException(e)
        }

        return false
    }

    abstract fun isSupportedType(type: Int): Boolean
    abstract fun onTypedMessage(message: CloudIMMessage, type: Int): Boolean
}
