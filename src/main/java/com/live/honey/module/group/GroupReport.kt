/*
 * Sends group chat analytics events through BaseReport's send. Each public method names one event
 * and fills its parameter map through a private helper that turns Int arguments into strings.
 */
package com.live.honey.module.group

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object GroupReport : BaseReport() {
    /**
     * 点击群聊免打扰
     * @param actionType 1-群主；2-群成员
     * @param actionResult 0-消息接收；1-消息屏蔽
     */
    fun reportDoNotDisturb(actionType: Int?, actionResult: Int?) {
        // For example, (1, 0) records action_type "1" and action_result "0".
        send("click_groupchat_donotdisturb") { map ->
            putMuteParams(actionType, actionResult, map)
        }
    }
    /**
     * 弹窗显示
     */
    fun reportPopShow(actionType: Int) {
        send("show_groupchat_pop") { map ->
            putPopParams(actionType, map)
        }
    }
    /**
     * 群邀请
     */
    fun reportInvite(actionType: Int?) {
        send("status_groupchat_invite") { map ->
            putInviteParams(actionType, map)
        }
    }

    private fun putMuteParams(actionType: Int?, actionResult: Int?, map: ArrayMap<String, Any?>) {
        // A null argument is stored under its key as a null value rather than left out of the map.
        map["action_type"] = actionType?.toString()
        map["action_result"] = actionResult?.toString()
    }
    private fun putPopParams(actionType: Int, map: ArrayMap<String, Any?>) {
        map["action_type"] = actionType.toString()
    }
    private fun putInviteParams(actionType: Int?, map: ArrayMap<String, Any?>) {
        map["action_type"] = actionType?.toString()
    }
}
