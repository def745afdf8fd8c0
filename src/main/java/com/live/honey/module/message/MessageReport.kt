/*
 * Builds analytics events for the messaging screens and hands each one to BaseReport.send under a
 * fixed event name. A method either builds an ArrayMap and passes it in, or passes a lambda that
 * fills the map given to it through the companion's fill/put helpers, which the instance methods
 * share. Most values are strings, and a nullable Int argument is stored as a null entry instead of
 * being left out. Friend flags come from Relationship.isFriend and are written as "1" for friends
 * and "2" for everyone else.
 */
package com.live.honey.module.message

import android.util.ArrayMap
import com.live.honey.account.SimpleUser
import com.live.honey.bean.Relationship
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.report.BaseReport

/**
 * The private constructor means the companion's instance is the only object of this class.
 */
class MessageReport private constructor() : BaseReport(){
    companion object {
        @JvmField
        val instance = MessageReport()

        fun fillRelationParams(
            isFriend: Boolean,
            bean: ChatInitInfoBean?,
            map: ArrayMap<String, Any?>
        ) {
            // Writes "1" for friends and "2" otherwise. A missing uid becomes an empty string, and
            // a missing identify or userIdentity is written as "1000".
            map.put("action_type3", if (isFriend) "1" else "2")
            map.put("target_id", bean?.remoteProfile?.uid ?: "")
            map.put("action_type1", (bean?.remoteProfile?.identify ?: 1000).toString())
            map.put("action_scene1", (bean?.remoteProfile?.userIdentity ?: 1000).toString())
        }

        fun putTargetId(targetId: String?, map: ArrayMap<String, Any?>) {
            map.put("target_id", targetId ?: "")
        }

        fun fillShowChatParams(
            isFriend: Boolean,
            bean: ChatInitInfoBean?,
            crystalRewards: String,
            map: ArrayMap<String, Any?>
        ) {
            // action_type2 is always "1" for this event. The friend flag goes under action_type
            // here, not action_type3 as in fillRelationParams.
            map.put("action_type2", "1")
            map.put("action_type", if (isFriend) "1" else "2")
            map.put("target_id", bean?.remoteProfile?.uid ?: "")
            map.put("crystal_rewards", crystalRewards)
        }

        fun fillNewChatParams(
            newChatScene: String,
            actionType2: Int?,
            map: ArrayMap<String, Any?>
        ) {
            map.put("action_type", newChatScene)
            // A null actionType2 is stored as a null value under the key.
            map.put("action_type2", actionType2?.toString())
        }

        fun fillActivityLinkParams(
            actionType: Int?,
            actionType2: Int?,
            map: ArrayMap<String, Any?>
        ) {
            map.put("action_type", actionType?.toString())
            map.put("action_type2", actionType2?.toString())
        }

        fun fillImListParams(
            tabType: String?,
            chatType: String,
            targetId: String?,
            map: ArrayMap<String, Any?>
        ) {
            // tabType is stored as given, even when it is null, while a null targetId becomes an
            // empty string.
            map.put("action_type2", tabType)
            map.put("action_type", chatType)
            map.put("target_id", targetId ?: "")
        }

        fun fillGiftParams(
            isFriend: Boolean,
            bean: ChatInitInfoBean?,
            map: ArrayMap<String, Any?>
        ) {
            // Same keys as fillRelationParams except action_scene1, which is left unset.
            map.put("action_type3", if (isFriend) "1" else "2")
            map.put("target_id", bean?.remoteProfile?.uid ?: "")
            map.put("action_type1", (bean?.remoteProfile?.identify ?: 1000).toString())
        }

        fun putImtabType(imtabType: String?, map: ArrayMap<String, Any?>) {
            map.put("imtab_type", imtabType)
        }

    }


    fun reportVoiceCallWaiting(actionScene: Int?, actionType: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_scene"] = actionScene?.toString()
        params["action_type"] = actionType?.toString()
        send("click_voicecall_waiting", params)
    }

    /**
     * A missing relationShip falls back to 3 before the friend check. Friends give "1", matched
     * non-friends give "2", and everyone else also gives "1".
     */
    fun getRelationType(bean: ChatInitInfoBean?): String {
        val relation = bean?.relation?.relationShip ?: 3
        return when {
            Relationship.isFriend(relation) -> "1"
            bean?.relation?.isMatched == true -> "2"
            else -> "1"
        }
    }

    fun getFriendRelationType(relationType: Int?): String {
        // A null relationType is treated as 3. For example, null gives isFriend(3), and the result
        // is "1" only if that is a friend relation.
        return if (Relationship.isFriend(relationType ?: 3)) "1" else "2"
    }

    fun getMessageTypeCode(data: TableIMData): String {
        // Maps a stored message type to a report code: 2 gives "2", 4 gives "3", and any other
        // type gives "1".
        return when (data.type) {
            2 -> "2"
            4 -> "3"
            else -> "1"
        }
    }

    fun sendWithRelation(action: String, bean: ChatInitInfoBean?) {
        // Here, and in reportShowChat and reportGiftMessageClick, a missing relationShip defaults
        // to 0, not the 3 used by the relation-type getters.
        val relation = bean?.relation?.relationShip ?: 0
        send(action) { map ->
            fillRelationParams(Relationship.isFriend(relation), bean, map)
        }
    }

    fun sendWithTarget(action: String, targetId: String?) {
        send(action) { map -> putTargetId(targetId, map) }
    }

    /** 通话弹窗曝光 */
    fun reportCallPopup(actionScene: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_scene"] = actionScene?.toString()
        send("show_call_popup", params)
    }

    /** 聊天页曝光 */
    fun reportShowChat(bean: ChatInitInfoBean?) {
        val relation = bean?.relation?.relationShip ?: 0
        val dao = TableUtil.getUserDao()
        val task = bean?.chatAnchorTask
        val target = bean?.remoteProfile
        // Looks up the peer in the local user table. A null uid or an unknown user leaves
        // targetUser null, and every later check handles that case.
        val targetUser = dao.findUser(target?.uid)
        // The order of the branches matters. An unverified user always gets "4". Otherwise
        // taskStatus 1 together with a shown task with count > 0 gives "3", taskStatus 1 alone
        // gives "1", and the task alone gives "2". For example, a verified user with taskStatus 1
        // and a shown task whose count is 0 gets "1".
        val crystalRewards = when {
            SimpleUser.isVerified().not() -> "4"
            targetUser?.taskStatus == 1 && task != null && task.isShow && task.count > 0 -> "3"
            targetUser?.taskStatus == 1 -> "1"
            task != null && task.isShow && task.count > 0 -> "2"
            else -> "4"
        }
        send("show_chat") { map ->
            fillShowChatParams(
                Relationship.isFriend(relation), bean,
                crystalRewards, map
            )
        }
    }

    /**
     * If actionType2 is left out, "0" is sent; an explicit null is stored as null.
     */
    fun reportNewChat(newChatScene: String, actionType2: Int? = 0) {
        send("show_chat_newchat") { map ->
            fillNewChatParams(newChatScene, actionType2, map)
        }
    }

    /** 关系列表页曝光 */
    fun reportRelationshipsList(action: Int) {
        val quiet = UserPrivilegeManager.isQuietlyFollowEnabled()
        // The scene depends on whether quiet follow is enabled. For example, action 2 gives "5"
        // with quiet follow and "3" without, action 3 gives "3" with it and "4" without, and any
        // action outside 0 to 4 gives "1".
        val scene = when (action) {
            0 -> "1"
            1 -> "2"
            2 -> if (quiet) "5" else "3"
            3 -> if (quiet) "3" else "4"
            4 -> "4"
            else -> "1"
        }
        val params = ArrayMap<String, Any?>()
        params["action_scene"] = scene.toString()
        send("show_relationshipslist", params)
    }

    /** 1.首条消息 */
    fun reportFirstMessage(
        actionType: String,
        actionType1: String,
        actionScene1: Int?,
        greetingSource: String?,
        targetId: String?
    ) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        params["action_type1"] = actionType1
        // action_scene comes from the signed-in user's userIdentity, not from a parameter, and is
        // "0" when there is no user.
        params["action_scene"] = (SimpleUser.getUser()?.userIdentity ?: 0).toString()
        params["action_scene1"] = (actionScene1 ?: 0).toString()
        // A missing greeting source is sent as "0", and a missing target as an empty string.
        params["greeting_source"] = greetingSource ?: "0"
        params["target_id"] = targetId ?: ""
        send("state_message_first", params)
    }

    /** 1.收到消息事件 */
    fun reportMessageReceived(
        actionType: String,
        actionType1: Int?,
        actionType2: String,
        actionScene: Int?,
        actionScene1: Int?,
        targetId: String?
    ) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        // Unlike reportFirstMessage, the nullable scene and type values here are sent as nulls
        // rather than replaced with "0".
        params["action_type1"] = actionType1?.toString()
        params["action_type2"] = actionType2
        params["action_scene"] = actionScene?.toString()
        params["action_scene1"] = actionScene1?.toString()
        params["target_id"] = targetId ?: ""
        send("state_message_received", params)
    }

    /** 通话响铃点击 */
    fun reportCallRing(
        actionType1: Int?,
        actionScene1: Int?,
        actionScene2: Int?,
        actionType2: Int?
    ) {
        val params = ArrayMap<String, Any?>()
        params["action_type1"] = actionType1?.toString()
        params["action_scene1"] = actionScene1?.toString()
        params["action_scene2"] = actionScene2?.toString()
        params["action_type2"] = actionType2?.toString()
        send("click_call_ring", params)
    }

    fun reportCallFailed(actionType: Int?, actionScene1: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType?.toString()
        params["action_scene1"] = actionScene1?.toString()
        send("click_call_failed", params)
    }

    fun reportCallInvite(actionType: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType?.toString()
        send("click_call_invite", params)
    }

    /** 1.通话响铃超时 */
    fun reportCallRingTimeout(actionType1: Int?, actionScene1: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_type1"] = actionType1?.toString()
        params["action_scene1"] = actionScene1?.toString()
        send("status_callring_timeout", params)
    }

    /** 1.通用动作埋点（actionEvent + actionType） */
    fun reportAction(actionEvent: String, actionType: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType?.toString()
        // The event name comes from the caller, so this one method can serve any event that only
        // needs action_type.
        send(actionEvent, params)
    }

    /** 通话弹窗响铃点击 */
    fun reportCallPopupRing(actionType: Int?, actionScene: Int?) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType?.toString()
        params["action_scene"] = actionScene?.toString()
        send("click_callpopup_ring", params)
    }

    fun reportTabAction(action: String, tabId: String?) {
        val params = ArrayMap<String, Any?>()
        // tab_id is stored as given, so a null tabId produces a null entry.
        params["tab_id"] = tabId
        send(action, params)
    }

    fun reportActivityLink(actionType: Int?, actionType2: Int?) {
        send("click_im_activitylink") { map ->
            fillActivityLinkParams(actionType, actionType2, map)
        }
    }

    fun reportImListChat(tabType: String?, actionType: String, targetId: String?) {
        send("click_imlist_chat") { map ->
            fillImListParams(tabType, actionType, targetId, map)
        }
    }

    fun reportImSend(
        actionType: String,
        actionType1: Int?,
        actionType2: Int,
        actionType3: Int,
        actionScene1: Int,
        targetId: String? = "",
        imType: Int? = 0,
        conversationFirstMessage: String? = null,
        userFirstMessage: String? = null
    ) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        // A missing actionType1 is reported as "99".
        params["action_type1"] = (actionType1 ?: 99).toString()
        params["action_type2"] = actionType2.toString()
        params["action_type3"] = actionType3.toString()
        params["action_scene1"] = actionScene1.toString()
        params["target_id"] = targetId ?: ""
        // im_type is stored as an Int, not a String like the other values, and defaults to 0.
        params["im_type"] = imType ?: 0
        // Missing first-message flags are sent as "1000".
        params["conversation_first_message"] = conversationFirstMessage ?: "1000"
        params["user_first_message"] = userFirstMessage ?: "1000"
        send("click_im_send", params)
    }

    fun reportGiftMessageClick(bean: ChatInitInfoBean?) {
        val relation = bean?.relation?.relationShip ?: 0
        send("im_send_gift_message_click") { map ->
            fillGiftParams(Relationship.isFriend(relation), bean, map)
        }
    }

    fun reportSend(actionType: String, actionType1: Int?, actionType2: Int) {
        val params = ArrayMap<String, Any?>()
        params["action_type"] = actionType
        // Here a missing actionType1 becomes "0", not the "99" used by reportImSend.
        params["action_type1"] = (actionType1 ?: 0).toString()
        params["action_type2"] = actionType2.toString()
        send("im_send", params)
    }

    fun reportImTabType(type: String) {
        // The tab type goes under imtab_type, not under any action_type key.
        send("click_imtab_type") { map -> putImtabType(type, map) }
    }

}
