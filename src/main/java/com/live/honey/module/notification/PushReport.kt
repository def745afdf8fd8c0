/*
 * Sends push notification analytics events for clicks, states and displays through
 * BaseReport.send.
 */
package com.live.honey.module.notification

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object PushReport : BaseReport() {

    fun reportClickPush(actionType: String?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        send("click_push", params)
    }

    fun reportStatePush(state: String?) {
        val params = ArrayMap<String, Any?>()
        // The state value is sent under the same action_type key that the other events use.
        params["action_type"] = state
        send("state_push", params)
    }

    fun reportShowPush(actionType: String?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        send("show_push", params)
    }
}
