/*
 * Builds parameter maps for named events and hands them to the inherited send overloads. Most
 * public methods fix an event name and pass send a lambda that writes their arguments into the
 * supplied ArrayMap through one of the private put helpers. showChangeInfo and sendWithTabId fill
 * a fresh map themselves instead. Int arguments are stored as strings, and a null argument stores
 * a null value under its key rather than dropping the key. The object keeps no state of its own,
 * so its methods can be called in any order.
 */
package com.live.honey.module.me

import android.text.TextUtils
import android.util.ArrayMap

import com.live.honey.report.BaseReport

public object ProfileReport : BaseReport() {
    public fun clickQuietlyFollow(scene: String?) {
        send("click_button_quietlyfollow") { map -> putQuietlyFollowScene(scene, map) }
    }

    public fun clickProfileTab(tabType: String, viewType: String) {
        send("click_profile_tab") { map -> putTabAndViewType(tabType, viewType, map) }
    }

    /**
     * Every put helper dereferences the map with !!, so the map handed to the lambda must not be
     * null.
     */
    private fun putTabAndViewType(tab: String?, viewType: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["tab_type"] = tab
        arrayMap["view_type"] = viewType
    }

    public fun showChangeInfo(scene: Int) {
        // Uses a new map passed straight to the map overload of send rather than a filling lambda;
        // scene 3 is sent as action_scene "3".
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["action_scene"] = scene.toString()
        send("show_changeinfo", arrayMap)
    }

    public fun showPopupPhone(actionType: String?) {
        send("show_popup_phone") { map -> putPopupPhoneType(actionType, map) }
    }

    public fun clickAnchorHomepagePhone(guideType: String?) {
        send("click_anchorhomepage_phone") { map -> putGuideType(guideType, map) }
    }

    /**
     * The key is the event name; tabId goes under tab_id.
     */
    public fun sendWithTabId(key: String, tabId: String?) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["tab_id"] = tabId
        send(key, arrayMap)
    }

    /**
     * Generic overload: the caller chooses the event name, and actionType goes under action_type.
     */
    public fun send(action: String, actionType: String?) {
        send(action) { map -> putActionType(actionType, map) }
    }

    public fun clickGiftWallLevelGift(actionScene: Int?, actionScene1: Int?, actionType1: Int?) {
        send("click_giftwalllevel_gift") { map -> putGiftWallLevelGiftParams(actionScene, actionScene1, actionType1, map) }
    }

    public fun clickGiftWallLevelUp(result: Int?, scene: Int?) {
        send("click_giftwalllevel_up") { map -> putGiftWallLevelUpParams(result, scene, map) }
    }

    public fun clickListTag(actionType: String?, scene: Int?) {
        send("click_listtag") { map -> putListTagParams(actionType, scene, map) }
    }

    /**
     * With the default empty scene the event goes out with no action_scene key at all; see
     * putActionSceneIfNotEmpty.
     */
    public fun sendWithActionScene(action: String, actionScene: String? = ""): Unit {
        send(action) { map -> putActionSceneIfNotEmpty(actionScene, map) }
    }

    public fun clickProfileRoom(actionType: String?) {
        send("click_profile_room") { map -> putRoomActionType(actionType, map) }
    }

    private fun putPopupPhoneType(actionType: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_type"] = actionType
    }

    private fun putActionType(actionType: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_type"] = actionType
    }

    private fun putQuietlyFollowScene(scene: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_scene"] = scene
    }

    private fun putGuideType(guideType: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["guide_type"] = guideType
    }

    private fun putGiftWallLevelGiftParams(actionScene: Int?, actionScene1: Int?, actionType1: Int?, params: ArrayMap<String, Any?>?) {
        // Arguments map in order: actionScene to action_scene, actionScene1 to action_scene1,
        // actionType1 to action_type1.
        params!!.put("action_scene", actionScene?.toString())
        params.put("action_scene1", actionScene1?.toString())
        params.put("action_type1", actionType1?.toString())
    }

    private fun putGiftWallLevelUpParams(result: Int?, scene: Int?, params: ArrayMap<String, Any?>?) {
        // Mind the order: result comes first, then the scene.
        params!!.put("action_result", result?.toString())
        params.put("action_scene", scene?.toString())
    }

    private fun putListTagParams(actionType: String?, scene: Int?, params: ArrayMap<String, Any?>?) {
        params!!.put("action_type", actionType)
        // A scene of 4 is stored as "4", while a null scene stores null under action_scene.
        params.put("action_scene", scene?.toString())
    }

    private fun putActionSceneIfNotEmpty(actionScene: String?, params: ArrayMap<String, Any?>?) {
        // TextUtils.isEmpty is true for both null and "", so sendWithActionScene("click") adds
        // nothing, while sendWithActionScene("click", "2") adds action_scene "2".
        if (!TextUtils.isEmpty(actionScene)) {
            params!!.put("action_scene", actionScene)
        }
    }

    private fun putRoomActionType(actionType: String?, params: ArrayMap<String, Any?>?) {
        params!!.put("action_type", actionType)
    }

}
