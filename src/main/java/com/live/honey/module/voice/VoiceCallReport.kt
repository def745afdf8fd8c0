package com.live.honey.module.voice

import android.util.ArrayMap
import com.live.honey.report.BaseReport

/**
 * 语音通话埋点上报对象
 */
object VoiceCallReport : BaseReport() {

    @JvmField
    val instance = this

    /**
     * 通话消息按钮 点击事件
     * @param src 消息来源
     */
    fun reportMessageButtonClick(src: String?) {
        send("click_call_message_button") { it["src"] = src }
    }

    /**
     * 通话最小化 点击事件
     * @param actionScene 动作场景
     */
    fun reportMinimizeClick(actionScene: String?) {
        send("click_call_minimize") { it["action_scene"] = actionScene }
    }

    /**
     * 通话回顾弹窗 点击事件
     * @param actionType 动作类型
     * @param targetId 目标ID
     * @param callId 通话ID
     * @param actionResult 动作结果
     */
    fun reportCallReview(actionType: Int?, targetId: String?, callId: String?, actionResult: String) {
        // Every report method pairs one event name with a fill function that writes its keys into
        // the map handed over by send.
        send("click_callreview") { fillCallActionParams(actionType, targetId, callId, actionResult, it) }
    }


    /**
     * 通话回顾弹窗的保持聊天按钮 点击事件
     * @param buttonType 按钮类型
     */
    fun reportKeepChatClick(buttonType: String) {
        send("click_callreview_keepchat") { fillButtonType(buttonType, it) }
    }

    /**
     * 确认通话弹窗 点击事件
     * @param guideState 引导状态
     * @param popType 弹窗类型
     * @param actionScene1 动作场景1
     * @param anchorState 主播状态
     */
    fun reportConfirmCallPop(guideState: Boolean, popType: String?, actionScene1: String, anchorState: String) {
        send("click_confirmcall_pop") { fillConfirmPopParams(guideState, popType, actionScene1, anchorState, it) }
    }

    /**
     * 点击充值入口 点击事件
     * @param popType 入口类型
     */
    fun reportRechargeEntrance(popType: String?) {
        send("click_firstrecharge_voicecallpack_entrance") { fillEntranceType(popType, it) }
    }

    /**
     * 首页卡片 点击事件
     * @param actionScene 动作场景
     * @param actionScene1 动作场景1
     */
    fun reportHomeCardClick(actionScene: Int?, actionScene1: String) {
        send("click_home_card") { fillHomeCardParams(actionScene, actionScene1, it) }
    }

    /**
     * 首页icon 点击事件
     * @param actionType 动作类型
     */
    fun reportHomeQuickRoom(actionType: String?) {
        send("click_home_quickroom") { fillQuickRoomParams(actionType, it) }
    }

    /**
     * 通话充值按钮 点击事件
     * @param actionScene 动作场景
     */
    fun reportRechargeButton(actionScene: String?) {
        send("click_callrechage_button") { fillRechargeActionScene(actionScene, it) }
    }

    /**
     * 语音通话响铃 点击事件
     * @param actionType 动作类型
     * @param actionScene1 动作场景1
     * @param anchorState 主播状态
     */
    fun reportRingClick(actionType: Int?, actionScene1: String, anchorState: String) {
        send("click_voicecall_ring") { fillRingParams(actionType, actionScene1, anchorState, it) }
    }

    /**
     * 页面SayHi
     * @param sayhiTypeFree 打招呼类型
     * @param actionScene1 动作场景1
     */
    fun reportSayHiClick(sayhiTypeFree: String?, actionScene1: String) {
        send("click_voicecall_sayhi") { fillSayHiParams(sayhiTypeFree, actionScene1, it) }
    }

    /**
     * 匹配初始化 点击事件
     * @param actionScene 动作场景
     * @param actionType 动作类型
     */
    fun reportMatchInitiate(actionScene: Int?, actionType: Int?) {
        send("click_voicematch_initiate") { fillMatchInitiateParams(actionScene, actionType, it) }
    }

    /**
     * 离开匹配 点击事件
     * @param leaveReason 离开原因
     * @param phoneTypeFree 手机类型
     * @param duration 匹配时长
     */
    fun reportLeaveMatching(leaveReason: String?, phoneTypeFree: Int?, duration: Long) {
        send("leave_voicematching") { fillLeaveMatchingParams(leaveReason, phoneTypeFree, duration, it) }
    }

    /**
     * 通话充值弹窗 显示事件
     * @param popType 弹窗类型
     */
    fun reportCallRechargeShown(popType: String?) {
        send("show_call_recharge") { fillRechargePopType(popType, it) }
    }

    /**
     * 通话回顾弹窗 显示事件
     * @param actionType 动作类型
     */
    fun reportCallReviewShown(actionType: Int?) {
        send("show_callreview") { fillCallReviewParams(actionType, it) }
    }

    /**
     * 通话充值按钮 显示事件
     * @param actionScene 动作场景
     */
    fun reportRechargeButtonShown(actionScene: String?) {
        send("show_callrechage_button") { fillRechargeButtonScene(actionScene, it) }
    }

    /**
     * 通话时长埋点 结束通话事件
     * @param duration 通话时长
     * @param callScene 通话场景
     */
    fun reportCallConnectEnd(duration: Long, callScene: Int?) {
        send("stat_call_connect_end") { fillCallConnectEndParams(duration, callScene, it) }
    }

    /**
     * 响铃结束埋点
     * @param duration 响铃时长
     * @param actionType1 动作类型
     * @param targetId 目标ID
     * @param callScene 通话场景
     */
    fun reportRingRingEnd(duration: Long, actionType1: Int?, targetId: String?, callScene: Int?) {
        send("stat_call_ringring_end") { fillRingRingEndParams(duration, actionType1, targetId, callScene, it) }
    }

    /**
     * 打招呼失败 状态上报
     * @param actionScene1 动作场景1
     */
    fun reportSayHiFailed(actionScene1: String) {
        send("status_sayhi_failed") { fillSayHiFailedParams(actionScene1, it) }
    }

    /**
     * 呼叫成功 状态上报
     * @param actionScene 动作场景
     * @param targetId 目标ID
     */
    fun reportCallSuccess(actionScene: Int?, targetId: String?) {
        send("status_call_success") { fillCallSuccessParams(actionScene, targetId, it) }
    }

    /**
     * 匹配失败 状态上报
     * @param actionType 动作类型
     */
    fun reportMatchFail(actionType: Int?) {
        send("status_voicematch_fail") { fillMatchFailParams(actionType, it) }
    }

    /**
     * 呼叫成功 点击事件
     * @param actionType 动作类型
     * @param actionScene 动作场景
     */
    fun reportCallSuccessClick(actionType: Int?, actionScene: Int?) {
        send("click_call_success") { fillCallSuccessClickParams(actionType, actionScene, it) }
    }

    /**
     * 保持通话 点击事件
     * @param actionScene 动作场景
     */
    fun reportCallKeep(actionScene: String?) {
        send("click_call_keep") { fillKeepChatScene(actionScene, it) }
    }

    /**
     * 通话充值 点击事件
     * @param popType 弹窗类型
     */
    fun reportCallRecharge(popType: String?) {
        send("click_call_recharge") { fillRechargePopParams(popType, it) }
    }

    // ==================== 以下为填充函数 ====================

    /**
     * 填充通话操作参数
     * @param actionType 动作类型
     * @param targetId 目标ID
     * @param callId 通话ID
     * @param actionResult 动作结果
     */
    private fun fillCallActionParams(actionType: Int?, targetId: String?, callId: String?, actionResult: String?, map: ArrayMap<String, Any?>) {
        // Int parameters are sent as strings and stay null when absent, while target_id and
        // call_id fall back to an empty string.
        map["action_type"] = actionType?.toString()
        map["target_id"] = targetId ?: ""
        map["call_id"] = callId ?: ""
        // actionResult is non-null at the public entry, so this key always carries a value from
        // reportCallReview.
        map["action_result"] = actionResult
    }

    /**
     * 填充按钮类型
     * @param buttonType 按钮类型
     */
    private fun fillButtonType(buttonType: String?, map: ArrayMap<String, Any?>) {
        // buttonType is non-null at the public entry, so this key always has a value.
        map["button_type"] = buttonType
    }

    /**
     * 填充确认弹窗参数
     * @param guideState 引导状态
     * @param popType 弹窗类型
     * @param actionScene1 动作场景1
     * @param anchorState 主播状态
     */
    private fun fillConfirmPopParams(guideState: Boolean, popType: String?, actionScene1: String?, anchorState: String?, map: ArrayMap<String, Any?>) {
        // guide_state keeps its Boolean type rather than being turned into a string.
        map["guide_state"] = guideState
        map["pop_type"] = popType
        map["action_scene1"] = actionScene1
        map["anchor_state"] = anchorState
    }

    /**
     * 填充充值入口类型
     * @param entranceType 入口类型
     */
    private fun fillEntranceType(entranceType: String?, map: ArrayMap<String, Any?>) {
        // The popType from reportRechargeEntrance is stored under entrance_type, and null is kept
        // as null.
        map["entrance_type"] = entranceType
    }

    /**
     * 填充首页卡片参数
     * @param actionScene 动作场景
     * @param actionScene1 动作场景1
     */
    private fun fillHomeCardParams(actionScene: Int?, actionScene1: String?, map: ArrayMap<String, Any?>) {
        // action_scene is turned into a string or null, while action_scene1 is passed through
        // unchanged.
        map["action_scene"] = actionScene?.toString()
        map["action_scene1"] = actionScene1
    }

    /**
     * 填充快速房间参数
     * @param actionType 动作类型
     */
    private fun fillQuickRoomParams(actionType: String?, map: ArrayMap<String, Any?>) {
        // actionType is already a String here, unlike the Int action_type of the other events, so
        // it is stored as given.
        map["action_type"] = actionType
    }

    /**
     * 填充充值动作场景
     * @param actionScene 动作场景
     */
    private fun fillRechargeActionScene(actionScene: String?, map: ArrayMap<String, Any?>) {
        // A missing scene is reported as "0" rather than null.
        map["action_scene"] = actionScene ?: "0"
    }

    /**
     * 填充铃声参数
     * @param actionType 动作类型
     * @param actionScene1 动作场景1
     * @param anchorState 主播状态
     */
    private fun fillRingParams(actionType: Int?, actionScene1: String?, anchorState: String?, map: ArrayMap<String, Any?>) {
        map["action_type"] = actionType?.toString()
        map["action_scene1"] = actionScene1
        map["anchor_state"] = anchorState
    }

    /**
     * 填充打招呼参数
     * @param sayhiTypeFree 打招呼类型
     * @param actionScene1 动作场景1
     */
    private fun fillSayHiParams(sayhiTypeFree: String?, actionScene1: String?, map: ArrayMap<String, Any?>) {
        // actionScene1 is non-null at the public entry, while sayhi_type_free may be null.
        map["sayhi_type_free"] = sayhiTypeFree
        map["action_scene1"] = actionScene1
    }

    /**
     * 填充匹配初始化参数
     * @param actionScene 动作场景
     * @param actionType 动作类型
     */
    private fun fillMatchInitiateParams(actionScene: Int?, actionType: Int?, map: ArrayMap<String, Any?>) {
        map["action_scene"] = actionScene?.toString()
        map["action_type"] = actionType?.toString()
    }

    /**
     * 填充离开匹配参数
     * @param leaveReason 离开原因
     * @param phoneTypeFree 手机类型
     * @param duration 匹配时长
     */
    private fun fillLeaveMatchingParams(leaveReason: String?, phoneTypeFree: Int?, duration: Long, map: ArrayMap<String, Any?>) {
        // leave_reason falls back to an empty string, but phone_type_free stays null when absent.
        map["leave_reason"] = leaveReason ?: ""
        map["phone_type_free"] = phoneTypeFree?.toString()
        // duration stays a Long value. Unlike the Int parameters, durations are never turned into
        // strings.
        map["duration"] = duration
    }

    /**
     * 填充通话充值弹窗类型
     * @param popType 弹窗类型
     */
    private fun fillRechargePopType(popType: String?, map: ArrayMap<String, Any?>) {
        // A missing pop type is sent as "0", the same default used by fillRechargePopParams and
        // fillRechargeButtonScene.
        map["pop_type"] = popType ?: "0"
    }

    /**
     * 填充回顾列表参数
     *
     * @param actionType 动作类型
     */
    private fun fillCallReviewParams(actionType: Int?, map: ArrayMap<String, Any?>) {
        // A missing action type is stored as null, not as "0".
        map["action_type"] = actionType?.toString()
    }

    /**
     * 填充充值按钮场景
     * @param actionScene 动作场景
     */
    private fun fillRechargeButtonScene(actionScene: String?, map: ArrayMap<String, Any?>) {
        map["action_scene"] = actionScene ?: "0"
    }

    /**
     * 填充通话结束参数
     * @param duration 通话时长
     * @param callScene 通话场景
     */
    private fun fillCallConnectEndParams(duration: Long, callScene: Int?, map: ArrayMap<String, Any?>) {
        // Same rule as the other durations: stored as a Long, while call_scene becomes a string or
        // null.
        map["duration"] = duration
        map["call_scene"] = callScene?.toString()
    }

    /**
     * 填充响铃结束参数
     * @param duration 响铃时长
     * @param actionType1 动作类型
     * @param targetId 目标ID
     * @param callScene 通话场景
     */
    private fun fillRingRingEndParams(duration: Long, actionType1: Int?, targetId: String?, callScene: Int?, map: ArrayMap<String, Any?>) {
        map["duration"] = duration
        map["action_type1"] = actionType1?.toString()
        // target_id falls back to an empty string, while action_type1 and call_scene stay null. So
        // the two kinds of missing value look different in the payload.
        map["target_id"] = targetId ?: ""
        map["call_scene"] = callScene?.toString()
    }

    /**
     * 填充打招呼失败参数
     * @param actionScene1 动作场景1
     */
    private fun fillSayHiFailedParams(actionScene1: String?, map: ArrayMap<String, Any?>) {
        map["action_scene1"] = actionScene1
    }

    /**
     * 填充呼叫成功参数
     * @param actionScene 动作场景
     * @param targetId 目标ID
     */
    private fun fillCallSuccessParams(actionScene: Int?, targetId: String?, map: ArrayMap<String, Any?>) {
        map["action_scene"] = actionScene?.toString()
        // Same rule as the other target_id keys: an absent id becomes an empty string.
        map["target_id"] = targetId ?: ""
    }

    /**
     * 填充匹配失败参数
     * @param actionType 动作类型
     */
    private fun fillMatchFailParams(actionType: Int?, map: ArrayMap<String, Any?>) {
        map["action_type"] = actionType?.toString()
    }

    /**
     * 填充呼叫成功点击参数
     * @param actionType 动作类型
     * @param actionScene 动作场景
     */
    private fun fillCallSuccessClickParams(actionType: Int?, actionScene: Int?, map: ArrayMap<String, Any?>) {
        map["action_type"] = actionType?.toString()
        map["action_scene"] = actionScene?.toString()
    }

    /**
     * 填充保持聊天场景
     * @param actionScene 动作场景
     */
    private fun fillKeepChatScene(actionScene: String?, map: ArrayMap<String, Any?>) {
        // There is no default here, so a null scene is stored as null. This differs from the "0"
        // written for action_scene in the recharge button events.
        map["action_scene"] = actionScene
    }

    /**
     * 填充充值弹窗参数
     * @param popType 弹窗类型
     */
    private fun fillRechargePopParams(popType: String?, map: ArrayMap<String, Any?>) {
        // Same "0" default as the recharge popup shown event.
        map["pop_type"] = popType ?: "0"
    }
}
