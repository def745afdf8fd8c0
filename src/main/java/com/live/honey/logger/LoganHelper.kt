/*
 * Initializes HJLOG, then registers two logger type names under the same number.
 */
package com.live.honey.logger

import com.elmelin.hiui.HJLOG
import live.mobile.android.logger.LoggerType

object LoganHelper {
    fun logConnect() {
        HJLOG.initialize()
        LoggerType.register("CONNECT_LINK", 13)
        LoggerType.register("Link_CONNECTION", 13)
    }

}
