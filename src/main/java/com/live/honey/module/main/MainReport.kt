/*
 * Builds the event maps for main-screen tracking. Most methods fill an ArrayMap and pass it with
 * an event name to BaseReport.send. The location report goes straight to DataTrackManager as raw
 * data.
 */
package com.live.honey.module.main

import android.util.ArrayMap
import com.live.honey.report.BaseReport
import com.live.honey.util.datatrack.DataTrackManager

object MainReport : BaseReport() {
    @JvmField
    val instance = this

    private fun putTabId(tabId: String?, map: ArrayMap<String, Any?>) {
        // A null tab id is sent as an empty string, so the tab_id key is always present.
        map.put("tab_id", tabId ?: "")
    }

    fun sendAction(action: String, tabId: String?) {
        send(action) {
            putTabId(tabId, it)
        }
    }


    fun reportHomepageShown() {
        send("show_homepage")
    }


    fun reportButtonTabTipsShown(scene: Int) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["action_scene"] = scene.toString()
        send("show_buttomtab_tips", params)
    }

    fun reportButtonTabClick(actionResult: Int?) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        // Unlike tab_id, a null actionResult is stored as a null value rather than an empty
        // string.
        params["action_result"] = actionResult?.toString()
        send("click_buttomtab", params)
    }

    fun reportButtonTabTips(scene: Int) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["action_scene"] = scene.toString()
        send("click_buttomtab_tips", params)
    }

    /**
     * 上报位置权限
     */
    fun reportLocationEnabled(enabled: Boolean) {
        val params: ArrayMap<String, Any> = ArrayMap()
        params["enablelocation"] = enabled.toString()
        DataTrackManager.reportRawData(params)
    }
}
