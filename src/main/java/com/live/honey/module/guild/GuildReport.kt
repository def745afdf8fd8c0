/*
 * Builds analytics events for guild and anchor screens. Most report functions name an event and
 * hand send a block that fills the event's parameter map through a matching put helper, and those
 * helpers can also be called on their own to add the same keys to another map. Null inputs are
 * often replaced with defaults such as "" or "0", but some keys store null and action_result is
 * left out when absent. reportPersonalAnchor is the exception: it builds its own map and skips
 * send.
 */
package com.live.honey.module.guild

import android.util.ArrayMap
import com.live.honey.report.BaseReport
import com.live.honey.util.datatrack.DataTrackManager

object GuildReport : BaseReport() {
    fun putActionResult(actionResult: String, map: ArrayMap<String, Any?>) {
        map["action_result"] = actionResult
    }

    fun reportActionResult(action: String, actionResult: String) {
        send(
            action,
            block = {
                putActionResult(actionResult, it)
            })
    }

    fun putTabType(tabType: Int, map: ArrayMap<String, Any?>) {
        // Maps 0 to 3 to tab names. Any other value, for example -1 or 4, is reported as
        // "earning", the same as 0.
        val value = when (tabType) {
            0 -> "earning"
            1 -> "chatcall"
            2 -> "gifts"
            3 -> "task"
            else -> "earning"
        }
        map["tab_type"] = value
    }

    fun reportClickAnchorTab(tabType: Int) {
        send(
            "click_anchor_tab",
            block = {
                putTabType(tabType, it)
            })
    }

    fun putEntranceType(entranceType: String, map: ArrayMap<String, Any?>) {
        map["entrance_type"] = entranceType
    }

    fun reportClickVerification(entranceType: String) {
        send(
            "click_verification",
            block = {
                putEntranceType(entranceType, it)
            })
    }

    fun putEntranceParams(entranceType: String?, actionResult: String?, map: ArrayMap<String, Any?>) {
        // entrance_type is always written, as "" when null, while action_result is added only when
        // given. So reportAction(action) with its defaults sends entrance_type "" and no
        // action_result.
        map["entrance_type"] = entranceType ?: ""
        actionResult?.let { map["action_result"] = it }
    }

    fun reportAction(action: String, entranceType: String? = null, actionResult: String? = null) {
        send(
            action,
            block = {
                putEntranceParams(entranceType, actionResult, it)
            })
    }

    fun putGreetingPopupParams(targetId: String?, aiSmartGreeting: String?, map: ArrayMap<String, Any?>) {
        map["target_id"] = targetId ?: ""
        // The greeting flag defaults to the string "0" when null, and the same rule is used for
        // send_method below.
        map["ai_smart_greeting"] = aiSmartGreeting ?: "0"
    }

    fun reportGreetingPopupShow(targetId: String?, aiSmartGreeting: String?) {
        send(
            "greeting_popup_show",
            block = {
                putGreetingPopupParams(targetId, aiSmartGreeting, it)
            })
    }

    fun putGreetingSendParams(targetId: String?, aiSmartGreeting: String?, sendMethod: String?, map: ArrayMap<String, Any?>) {
        map["target_id"] = targetId ?: ""
        map["ai_smart_greeting"] = aiSmartGreeting ?: "0"
        map["send_method"] = sendMethod ?: "0"
    }

    fun reportGreetingPopupSend(targetId: String?, aiSmartGreeting: String?, sendMethod: String?) {
        send(
            "greeting_popup_send",
            block = {
                putGreetingSendParams(targetId, aiSmartGreeting, sendMethod, it)
            })
    }

    fun reportPersonalAnchor(personalAnchor: Int?) {

        // Unlike the other reports, this passes its own map straight to
        // DataTrackManager.reportRawData and carries no action name. A null personalAnchor is sent
        // as the Int 0.
        val map = ArrayMap<String, Any>().apply {
            put("personal_anchor", personalAnchor ?: 0)
        }

        DataTrackManager.reportRawData(map)
    }


    fun putBannerId(bannerId: String?, map: ArrayMap<String, Any?>) {
        map["banner_id"] = bannerId ?: "0"
    }

    fun reportBannerAction(action: String, bannerId: String?) {
        send(
            action,
            block = {
                putBannerId(bannerId, it)
            })
    }

    fun putActionTypeAndScene(actionType: String?, actionScene: Int?, map: ArrayMap<String, Any?>) {
        // Nulls are stored as null values rather than replaced, and actionScene is sent as text,
        // so 2 becomes "2".
        map["action_type"] = actionType
        map["action_scene"] = actionScene?.toString()
    }

    fun reportClickAnchorHome(actionType: String?, actionScene: Int?) {
        send(
            "click_anchor_home",
            block = {
                putActionTypeAndScene(actionType, actionScene, it)
            })
    }

    fun putRecommendedUsersParams(
        actionType: Int?,
        actionScene: Int?,
        listType: Int,
        discoverGrade: Int,
        enterScene: String?,
        map: ArrayMap<String, Any?>
    ) {
        // All numbers are converted to strings. The nullable ones, and enterScene, may be stored
        // as null.
        map["action_type"] = actionType?.toString()
        map["action_scene"] = actionScene?.toString()
        map["list_type"] = listType.toString()
        map["discover_grade"] = discoverGrade.toString()
        map["enter_scene"] = enterScene
    }

    fun reportClickAnchorRecommendedUsers(
        actionType: Int?,
        actionScene: Int?,
        listType: Int,
        discoverGrade: Int,
        enterScene: String?
    ) {
        send(
            "click_anchor_recommendedusers",
            block = {
                putRecommendedUsersParams(actionType, actionScene, listType, discoverGrade, enterScene, it)
            })
    }

    fun putListType(listType: Int, map: ArrayMap<String, Any?>) {
        // list_type is stored as an Int here, whereas putRecommendedUsersParams stores it as a
        // String.
        map["list_type"] = listType
    }

    fun reportShowUserList(listType: Int) {
        send(
            "show_userlist",
            block = {
                putListType(listType, it)
            })
    }
}
