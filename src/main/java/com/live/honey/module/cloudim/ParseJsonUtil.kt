/*
 * Parses a JSON string into the given class with the shared JsonUtil, turning any parsing
 * exception into a logged null.
 */
package com.live.honey.module.cloudim

import com.elmelin.hiui.HJLOG
import com.welvavik.core.util.json.JsonUtil

class ParseJsonUtil {
    companion object {

        @JvmStatic
        fun <T> parseJson(json: String, clazz: Class<T>): T? {
            try {
                return JsonUtil.getInstance().fromJson(json, clazz)
            } catch (e: Exception) {
                // The log keeps the raw JSON next to the error message.
                HJLOG.info("IM_CLOUD", "ParseJsonUtil:e ${e.message}--$json")
                return null
            }
        }
    }
}
