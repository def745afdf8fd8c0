/*
 * Builds analytics events for live voice rooms. Each public method turns its arguments into
 * string-keyed parameters and passes them, with an event name, to the send methods inherited from
 * BaseReport. Some methods fill an ArrayMap and hand it over. Others pass a lambda that writes
 * into the map that send supplies. Several events read the room mode from RoomModeRepository when
 * the event is built, so they report the mode stored at call time. The object keeps no mutable
 * state, so calls need no particular order.
 */
package com.live.honey.live

import android.util.ArrayMap
import androidx.annotation.StringDef
import com.live.honey.account.SimpleUser
import com.live.honey.live.manager.AdminManager
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.report.BaseReport

/**
 * As a singleton, callers reach every event builder through LiveReport; beyond what BaseReport
 * provides, it adds only the methods and constants below.
 */
object LiveReport : BaseReport() {

    /**
     * Source-retained StringDef: lint can check that Strings given to an annotated parameter are
     * one of the three scene constants below, and the annotation is not kept in compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        ACTIVITY_CENTER_ACTION_SCENE_01,
        ACTIVITY_CENTER_ACTION_SCENE_02,
        ACTIVITY_CENTER_ACTION_SCENE_03
    )
    annotation class ActivityCenterActionScene

    const val ACTIVITY_CENTER_ACTION_SCENE_01 = "1"//入口
    const val ACTIVITY_CENTER_ACTION_SCENE_02 = "2"//banner
    const val ACTIVITY_CENTER_ACTION_SCENE_03 = "3"//公屏
    const val ROOM_IM_CONNECT_TIME_OUT = "im_connect_time_out"
    const val ROOM_IM_SOCKET_IO_EXCEPTION = "im_socket_io_exception"


    /**
     * The click and show banner events carry the same banner_id and tab_id keys; only the event
     * name differs.
     */
    fun reportClickRoomBanner(bannerId: String, tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["banner_id"] = bannerId
        map["tab_id"] = tabId
        send("click_roomlistbanner", map)
    }

    fun reportShowRoomBanner(bannerId: String, tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["banner_id"] = bannerId
        map["tab_id"] = tabId
        send("show_roomlistbanner", map)
    }

    fun reportClickRoom(tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["tab_id"] = tabId
        send("click_recommendpage_voiceparty", map)
    }

    /**
     * The emoji id is sent under the generic tab_id key.
     */
    fun reportEmoji(id: String) {
        val map = ArrayMap<String, Any?>()
        map["tab_id"] = id
        send("click_tab_emoticon", map)
    }

    /**
     * A missing owner id becomes an empty string, but room_mode stays null when RoomModeRepository
     * holds no mode. Stay time is sent as action_time here, while reportExitRoomMic sends it as
     * room_staytime.
     */
    fun reportExitRoom(stayTime: Long, identity: String, roomOwnerId: String?) {
        send("status_leaveroom") {
            it["action_time"] = stayTime
            it["action_identity"] = identity
            it["room_mode"] = RoomModeRepository.roomMode?.roomModeSrc
            it["roomowner_id"] = roomOwnerId ?: ""
        }
    }

    fun reportExitRoomMic(stayTime: Long, identity: String, roomOwnerId: String?) {
        send("status_leavemic") {
            it["room_staytime"] = stayTime
            it["action_identity"] = identity
            it["room_mode"] = RoomModeRepository.roomMode?.roomModeSrc
            it["roomowner_id"] = roomOwnerId ?: ""
        }
    }

    /**
     * Int codes become decimal strings before sending, for example a source of 2 becomes "2".
     */
    fun reportMic(source: Int) {
        val map = ArrayMap<String, Any?>()
        map["action_scene"] = source.toString()
        send("click_roompage_bar_mic", map)
    }

    fun reportMute(actionResult: Int) {
        val map = ArrayMap<String, Any?>()
        map["action_result"] = actionResult.toString()
        send("click_roompage_bar_mute", map)
    }

    fun reportMiniUserCard(key: String, userId: String?) {
        val map = ArrayMap<String, Any?>()
        // action_scene is "1" when SimpleUser.isCurrentUser accepts the id and "2" otherwise. The
        // event name comes from the caller, so one method serves several card events.
        val actionScene = if (SimpleUser.isCurrentUser(userId)) "1" else "2"
        map["action_scene"] = actionScene
        send(key, map)
    }

    fun reportRoomActionScene(action: String, actionScene: String?) {
        send(action) {
            it["action_scene"] = actionScene
        }
    }

    /**
     * A null reason is sent as an empty string, so leave_reason is always present.
     */
    fun reportRoomExceptionStatus(leaveReason: String?) {
        send(action = "room_exception_status") {
            it["leave_reason"] = leaveReason ?: ""
        }
    }

    /**
     * A null actionScene is stored as a null value under action_type rather than the text "null";
     * whether send keeps such an entry is decided in BaseReport.
     */
    fun reportRoomJoinDialog(action: String, actionScene: Int?) {
        send(
            action, block = {
                it["action_type"] = if (actionScene != null) actionScene.toString() else null
            }
        )
    }

    /**
     * An omitted roomMode is "0", a null actionScene becomes "moreinroom", and a null actionType
     * or micCount becomes the Int 99. roomMode goes through toString on a nullable value, so an
     * explicit null is sent as the text "null".
     */
    fun reportRoomModeSwitch(
        roomMode: String? = "0",
        actionScene: String?,
        actionType: Int? = null,
        micCount: Int? = null
    ) {
        send("status_roommode_switch") {
            it["room_mode"] = roomMode.toString()
            it["action_scene"] = actionScene ?: "moreinroom"
            it["action_type"] = actionType ?: 99
            it["mic_layout_type"] = micCount ?: 99
        }
    }

    /**
     * The refresh source code is sent as text under action_type, next to tab_id.
     */
    fun reportRoomDataRefresh(source: Int, tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["action_type"] = source.toString()
        map["tab_id"] = tabId
        send("status_recommend_refresh", map)
    }

    /**
     * This uses the same room_mode and action_scene fallbacks as reportRoomModeSwitch, without the
     * type and mic layout keys.
     */
    fun clickRoomModeSwitch(roomMode: String? = "0", actionScene: String?) {
        send("click_roommode_switch") {
            it["room_mode"] = roomMode.toString()
            it["action_scene"] = actionScene ?: "moreinroom"
        }
    }

    /**
     * A null actionType is kept as null instead of being turned into text.
     */
    fun reportRoomSetting(action: String, actionType: Int?) {
        send(action) {
            it["action_type"] = if (actionType != null) actionType.toString() else null
        }
    }

    fun reportRoomBaseIdentity(key: String, identity: String) {
        send(key) {
            it["action_identity"] = identity
        }
    }


    /**
     * gameType is an empty string when omitted, but an explicit null is stored as null.
     */
    fun reportRoomGameType(action: String, gameType: String? = "") {
        send(action) {
            it["game_type"] = gameType
        }
    }

    /**
     * Each Int goes through ?.toString, so null stays null while the default 0 is sent as "0".
     */
    fun reportRoomCoverSave(
        @SimpleGiftPanelReport.TabId actionType: Int? = 0,
        @SimpleGiftPanelReport.ActionScene actionScene: Int? = 0,
        @SimpleGiftPanelReport.ActionScene actionScene1: Int? = 0,
        @SimpleGiftPanelReport.ActionScene actionScene2: Int? = 0,
        @SimpleGiftPanelReport.ActionScene actionScene3: Int? = 0,
    ) {
        send("click_changebackground_save") {
            it["action_type"] = actionType?.toString()
            it["action_scene"] = actionScene?.toString()
            it["action_scene1"] = actionScene1?.toString()
            it["action_scene2"] = actionScene2?.toString()
            it["action_scene3"] = actionScene3?.toString()
        }
    }

    /**
     * The caller's action string goes under action_type of the fixed creator_action event, not as
     * the event name.
     */
    fun reportCreatorAction(action: String, identity: String) {
        val map = ArrayMap<String, Any?>()
        map["action_type"] = action
        map["action_identity"] = identity
        send("creator_action", map)
    }

    fun clickRoomListLeaderBoardButton(action: String) {
        send("click_roomlist_leaderboard_button") {
            it["button_type"] = action
        }
    }

    /**
     * key is passed through unchanged as action_type, including null.
     */
    fun reportClickRoomListBoard(key: String?) {
        send("click_roomlist_leaderboard") {
            it["action_type"] = key
        }
    }

    fun reportMemberInvitationAgree(action_result: Int) {
        send("click_member_invitation_agree") {
            it["action_result"] = action_result.toString()
        }
    }

    fun reportShowRoomTab(tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["tab_id"] = tabId
        send("show_roomtab", map)
    }

    /**
     * A null tabId is stored as null rather than as text. The event name comes from the caller.
     */
    fun reportShowEmptyRoomList(action: String, tabId: Int?) {
        send(
            action, block = {
                it["tab_id"] = if (tabId != null) tabId.toString() else null
            }
        )
    }


    fun reportShowRoomListAward(key: String?, actionScene: String) {
        send("show_roomlist_award") {
            it["action_type"] = key
            it["action_scene"] = actionScene

        }
    }

    /**
     * send is called through the object name here, which is the same send that the other methods
     * call. action_type1 stays null when null and becomes "0" by default.
     */
    fun reportShowRoomListReceiveAward(
        action_type: String?,
        action_type1: Int? = 0,
        actionScene: String
    ) {
        (LiveReport.send(
            "click_roomlist_receiveaward"
        ) {
            it["action_type"] = action_type
            it["action_type1"] = action_type1?.toString()
            it["action_scene"] = actionScene
        })
    }

    /**
     * Both ids fall back to empty strings, so tab_id and user_id are always present.
     */
    fun handleMiniProfilePkStatus(action: String, tabId: String?, userId: String?) {
        send(
            action, block = {
                it["tab_id"] = tabId ?: ""
                it["user_id"] = userId ?: ""
            }
        )
    }

    /**
     * type and src are passed through unchanged, null included, under action_type and action_src.
     */
    fun serviceNoticeReport(action: String, type: String?, src: String?) {
        send(action) {
            it["action_type"] = type
            it["action_src"] = src
        }
    }

    fun reportClickRoomGiftActivity(action: String, tabId: String?) {
        send(action) {
            it["tab_id"] = tabId
        }
    }

    fun reportClickRoomActivity(action: String, bannerId: String?) {
        send(action) {
            it["banner_id"] = bannerId
        }
    }

    fun reportClickRoomCardMember(identity: String) {
        send("click_roomcard_member") {
            it["action_identity"] = identity
        }
    }

    fun reportClickRoomGame(key: String?, actionScene1: String, actionScene: String) {
        send(key) {
            it["action_scene1"] = actionScene1
            it["action_scene"] = actionScene
        }
    }

    /**
     * Builds the gift-sent status event. roomid is reported under roomowner_id. Null string ids
     * become empty strings, while null Int codes stay null.
     */
    fun statusGiftPanelSend(
        tab_id: String?,
        @SimpleGiftPanelReport.GiftType action_type: Int? = 0,
        @SimpleGiftPanelReport.GiftTab action_type1: Int? = 0,
        @SimpleGiftPanelReport.ActionScene action_scene: Int? = 0,
        @SimpleGiftPanelReport.ActionType2 action_type2: Int? = 0,
        roomid: String?,
        gift_id: String?,
        gift_num: Int,
        gift_amount: Int,
        currencyType: Int? = 0,
        target_id: String? = null
    ) {
        send("status_giftpanel_send") {
            it["tab_id"] = tab_id ?: ""
            it["action_type"] = action_type?.toString()
            it["action_type1"] = action_type1?.toString()
            it["action_scene"] = action_scene?.toString()
            it["action_type2"] = action_type2?.toString()
            // room_mode is read from RoomModeRepository when the event is built and is null if no
            // mode is stored.
            it["room_mode"] = RoomModeRepository.roomMode?.roomModeSrc
            it["roomowner_id"] = roomid ?: ""
            it["gift_id"] = gift_id ?: ""
            it["gift_num"] = gift_num
            // The sent value is gift_amount multiplied by gift_num, for example an amount of 10
            // with a gift_num of 3 sends 30.
            it["gift_amount"] = gift_amount * gift_num
            // A null currency type is sent as the Int 0, not as text.
            it["currency_type"] = currencyType ?: 0

            it["target_id"] = target_id ?: ""
        }
    }


    fun clickRoomPageSendMessage(roomOwnerId: String?) {
        send(action = "click_roompage_send_message") {
            it["roomowner_id"] = roomOwnerId ?: ""
        }
    }

    /**
     * scene1Flag is sent as "true" or "false", scene as its decimal string, and current_online as
     * the raw Int.
     */
    fun reportClickEnterRoom(
        source: String?,
        scene1Flag: Boolean,
        scene: Int,
        roomMode: String?,
        roomOnline: Int,
        roomOwnerId: String?
    ) {
        send("click_room") {
            it["action_src"] = source
            it["action_scene1"] = scene1Flag.toString()
            it["action_scene"] = scene.toString()
            it["room_mode"] = roomMode ?: ""
            it["current_online"] = roomOnline
            it["roomowner_id"] = roomOwnerId ?: ""
            // action_identity is whatever AdminManager returns for the owner id when the event is
            // built.
            it["action_identity"] = AdminManager.getInstance().isIdentity(roomOwnerId)

        }
    }

    /**
     * there falls back to "0". For example, the arguments (1, 2, null) send action_scene "1",
     * action_type "2" and action_type1 "0".
     */
    fun reportClickRanking(rank_action_scene: Int, type: Int, there: String?) {
        val map = ArrayMap<String, Any?>()
        map["action_scene"] = rank_action_scene.toString()
        map["action_type"] = type.toString()
        map["action_type1"] = there ?: "0"
        send("click_ranking_avatar", map)
    }

    fun reportShowRanking(scene: Int, type: Int, actionType01: String) {
        val map = ArrayMap<String, Any?>()
        map["action_scene"] = scene.toString()
        map["action_type"] = type.toString()
        map["action_type1"] = actionType01
        send("show_ranking", map)
    }

    /**
     * action_scene uses plain toString, so a null becomes "null", while action_type uses
     * ?.toString and stays null.
     */
    fun reportClickRankingActivity(
        @ActivityCenterActionScene action_scene: Int? = 0,
        action_type: Int? = 0,
        there: String? = "0"
    ) {
        send("click_ranking_activity") {
            it["action_scene"] = action_scene.toString()
            it["action_type"] = action_type?.toString()
            it["action_type1"] = there ?: "0"
        }
    }

    /**
     * Both codes stay null when absent, and a from value of 1 becomes "1".
     */
    fun clickVoiceRoomRecharge(
        from: Int?,
        successResult: Int?
    ) {
        send("click_voiceroom_recharge") {
            it["action_scene"] = from?.toString()
            it["action_scene1"] = successResult?.toString()
        }
    }

    /**
     * Unlike statusGiftPanelSend, a null tab_id is kept as null here. The default action_type2 is
     * 1, which is sent as "1".
     */
    fun clickSendGiftReport(
        tab_id: String?,
        @SimpleGiftPanelReport.GiftType action_type: Int? = 0,
        @SimpleGiftPanelReport.GiftTab action_type1: Int? = 0,
        @SimpleGiftPanelReport.ActionScene action_scene: Int? = 0,
        target_id: String? = null,
        @SimpleGiftPanelReport.ActionType2 action_type2: Int? = 1
    ) {
        send("click_giftpanel_send") {
            it["tab_id"] = tab_id
            it["action_type"] = action_type?.toString()
            it["action_type1"] = action_type1?.toString()
            it["action_scene"] = action_scene?.toString()
            it["target_id"] = target_id ?: ""
            it["action_type2"] = action_type2?.toString()
        }
    }

    /**
     * action_scene uses plain toString, so an explicit null is sent as the text "null", while the
     * default is sent as "0".
     */
    fun clickGiftSendBtnReport(@SimpleGiftPanelReport.ActionScene action_scene: Int? = 0) {
        send("click_giftpanel_giftnumber") {
            it["action_scene"] = action_scene.toString()
        }
    }

    fun clickComboSendGiftReport(
        tab_id: String?,
        @SimpleGiftPanelReport.GiftType action_type: Int? = 0,
        @SimpleGiftPanelReport.GiftTab action_type2: Int? = 0
    ) {
        // Both codes use ?.toString, so null stays null.
        send("click_giftpanel_combo") {
            it["tab_id"] = tab_id
            it["action_type"] = action_type?.toString()
            it["action_type2"] = action_type2?.toString()
        }
    }

    fun clickGiftPanelType(
        @SimpleGiftPanelReport.GiftType actionType: Int? = 0,
        @SimpleGiftPanelReport.GiftTab actionResult: Int? = 0
    ) {
        // Both Ints use plain toString: the defaults send "0" and an explicit null sends "null".
        send("click_giftpanel_type") {
            it["action_type"] = actionType.toString()
            it["action_result"] = actionResult.toString()
        }
    }

    fun clickVoiceRoomGiftPackage(actionScene: Int) {
        send("click_voiceroom_gift_package") {
            // action_scene is sent as a raw Int here, unlike the string codes in reportMic.
            it["action_scene"] = actionScene
        }
    }

    fun clickMiniProfileRestrictRoomSuccess(
        targetId: String,
        actionTime: String
    ) {
        send("status_miniprofile_restrictroom_succ") {
            it["target_id"] = targetId
            it["action_time"] = actionTime
        }
    }

    /**
     * actionResult becomes text, and createScene is passed through as given.
     */
    fun reportCreateRoom(actionResult: Int, createScene: String) {
        send("click_createroompage_button_create") {
            it["action_result"] = actionResult.toString()
            it["create_scene"] = createScene
        }
    }

    fun reportClickRoomPageActivityEntrance(id: String, identity: String) {
        val map = ArrayMap<String, Any?>()
        map["tab_id"] = id
        map["action_identity"] = identity
        send("click_roompage_activity_entrance", map)
    }


    /**
     * The Int source is reported as action_result, and a null source stays null.
     */
    fun reportClickRoomSearch(source: Int?) {
        send("click_room_search") {
            it["action_result"] = source?.toString()
        }
    }

    /**
     * A missing action_type is sent as "0".
     */
    fun reportClickInteractiveGuide(identity: String, action_type: String?) {
        send("click_roompage_interactiveguide") {
            it["action_identity"] = identity
            it["action_type"] = action_type ?: "0"
        }
    }

    fun reportShowRoomPageActivityEntrance(identity: String, tabId: String) {
        val map = ArrayMap<String, Any?>()
        map["action_identity"] = identity
        map["tab_id"] = tabId
        send("show_roompage_activity_entrance", map)
    }

    fun reportClickRoomMic(key: String, actionResult: String?, type: String) {
        val map = ArrayMap<String, Any?>()
        // action_result is only reported when present
        if (actionResult != null) {
            map["action_result"] = actionResult
        }
        map["action_type"] = type
        send(key, map)
    }

    /**
     * The scene string is passed through unchanged under action_scene.
     */
    fun reportClickRoomMusic(@RoomActionScene actionScene: String) {
        send("click_room_music") {
            it["action_scene"] = actionScene
        }
    }

    fun clickEffectsSettingsButton(buttonType: String, actionResult: String) {
        send("click_effectssettings_button") {
            it["button_type"] = buttonType
            it["action_result"] = actionResult
        }
    }

    fun clickChatSettingsBlock(
        action_result: Int? = 0,
        @SimpleGiftPanelReport.GiftType action_type: Int? = 0
    ) {
        send("click_chatsettings_block") {
            // Both Ints use plain toString: the defaults give "0" and an explicit null gives
            // "null".
            it["action_result"] = action_result.toString()
            it["action_type"] = action_type.toString()
        }
    }

    fun clickMiniCardLevel(identity: String, level_type: String?) {
        send("click_miniprofile_level") {
            it["action_identity"] = identity
            // A missing level_type becomes an empty string, so the key is always present.
            it["level_type"] = level_type ?: ""
        }
    }

    /**
     * A null actionScene stays null, and a value of 2 becomes "2".
     */
    fun reportClickFavouriteList(actionScene: Int?) {
        send("click_favoritelist") {
            it["action_scene"] = actionScene?.toString()
        }
    }

    /**
     * A missing owner id is sent as an empty string, so roomowner_id is never null in this event.
     */
    fun reportClickCollectRoom(identity: String, actionScene: Int, roomOwnerId: String?) {
        val map = ArrayMap<String, Any?>()
        map["action_identity"] = identity
        map["action_scene"] = actionScene.toString()
        map["roomowner_id"] = roomOwnerId ?: ""
        send("click_roomcard_save_room", map)
    }

    /**
     * The two fallbacks differ in type: action_type falls back to the string "99" and
     * mic_layout_type to the Int 99. room_mode comes from the mode stored in RoomModeRepository at
     * call time.
     */
    fun reportClickRoomSettingMicNumber(action_type: String?, mic_layout_type: Int?) {
        send("click_roomsetting_suc") {
            it["room_mode"] = RoomModeRepository.roomMode?.roomModeSrc
            it["action_type"] = action_type ?: "99"
            it["mic_layout_type"] = mic_layout_type ?: 99
        }
    }
}
