package com.live.honey.module.me

import android.text.TextUtils
import android.util.ArrayMap

import com.live.honey.report.BaseReport

/**
 * Each event helper fills the map handed to send. A null Int or String is stored as a null value
 * under its key rather than left out.
 */
public object ProfileReport : BaseReport() {
    public fun clickQuietlyFollow(str: String?) {
        send("click_button_quietlyfollow") { map -> putQuietlyFollowScene(str, map) }
    }

    public fun clickProfileTab(tabType: String, viewType: String) {
        send("click_profile_tab") { map -> putTabAndViewType(tabType, viewType, map) }
    }

    private fun putTabAndViewType(tab: String?, viewType: String?, arrayMap: ArrayMap<String, Any?>?) {
        // Every put helper asserts a non-null map with !!. A null map throws NullPointerException
        // before any key is written.
        arrayMap!!["tab_type"] = tab
        arrayMap["view_type"] = viewType
    }

    public fun showChangeInfo(i2: Int) {
        val arrayMap = ArrayMap<String, Any?>()
        // The scene is sent as text, so 3 becomes "3".
        arrayMap["action_scene"] = i2.toString()
        send("show_changeinfo", arrayMap)
    }

    public fun showPopupPhone(str: String?) {
        send("show_popup_phone") { map -> putPopupPhoneType(str, map) }
    }

    public fun clickAnchorHomepagePhone(str: String?) {
        send("click_anchorhomepage_phone") { map -> putGuideType(str, map) }
    }

    /**
     * The key is the event name; str2 goes under tab_id.
     */
    public fun sendWithTabId(key: String, str2: String?) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["tab_id"] = str2
        send(key, arrayMap)
    }

    /**
     * This overload takes a plain string as its second argument and stores it under action_type.
     */
    public fun send(action: String, action_type: String?) {
        send(action) { map -> putActionType(action_type, map) }
    }

    public fun clickGiftWallLevelGift(num: Int?, num2: Int?, num3: Int?) {
        send("click_giftwalllevel_gift") { map -> putGiftWallLevelGiftParams(num, num2, num3, map) }
    }

    public fun clickGiftWallLevelUp(num: Int?, num2: Int?) {
        send("click_giftwalllevel_up") { map -> putGiftWallLevelUpParams(num, num2, map) }
    }

    public fun clickListTag(str: String?, num: Int?) {
        send("click_listtag") { map -> putListTagParams(str, num, map) }
    }

    /**
     * With the default "" or a null value, action_scene is left out of the map entirely.
     */
    public fun sendWithActionScene(action: String, str2: String? = ""): Unit {
        send(action) { map -> putActionSceneIfNotEmpty(str2, map) }
    }

    public fun clickProfileRoom(str: String?) {
        send("click_profile_room") { map -> putRoomActionType(str, map) }
    }

    private fun putPopupPhoneType(str: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_type"] = str
    }

    private fun putActionType(str: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_type"] = str
    }

    private fun putQuietlyFollowScene(str: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["action_scene"] = str
    }

    private fun putGuideType(str: String?, arrayMap: ArrayMap<String, Any?>?) {
        arrayMap!!["guide_type"] = str
    }

    private fun putGiftWallLevelGiftParams(num: Int?, num2: Int?, num3: Int?, params: ArrayMap<String, Any?>?) {
        // Arguments map in order: num to action_scene, num2 to action_scene1, num3 to
        // action_type1.
        params!!.put("action_scene", num?.toString())
        params.put("action_scene1", num2?.toString())
        params.put("action_type1", num3?.toString())
    }

    private fun putGiftWallLevelUpParams(num: Int?, num2: Int?, params: ArrayMap<String, Any?>?) {
        // Mind the order: num is the result and num2 the scene.
        params!!.put("action_result", num?.toString())
        params.put("action_scene", num2?.toString())
    }

    private fun putListTagParams(str: String?, num: Int?, params: ArrayMap<String, Any?>?) {
        params!!.put("action_type", str)
        params.put("action_scene", num?.toString())
    }

    private fun putActionSceneIfNotEmpty(str2: String?, params: ArrayMap<String, Any?>?) {
        // TextUtils.isEmpty is true for both null and "".
        if (!TextUtils.isEmpty(str2)) {
            params!!.put("action_scene", str2)
        }
    }

    private fun putRoomActionType(str: String?, params: ArrayMap<String, Any?>?) {
        params!!.put("action_type", str)
    }

}
