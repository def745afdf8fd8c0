/*
 * Sends the click_update event through BaseReport, carrying the given action type as a string
 * under action_type.
 */
package com.live.honey.module.dialog

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object GlobalReport:BaseReport() {
    fun reportClickUpdate(actionType: Int) {
        val map = ArrayMap<String, Any>()
        map["action_type"] = actionType.toString()
        send("click_update", map)
    }
}
