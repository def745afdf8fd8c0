/*
 * Handles voice-call IM messages: onTypedMessage filters them by type and app state, decodes the
 * payload into a VoiceCallMessage, and handleCallingMessage branches on its type. Types 1 and 6
 * are checked against VoiceCallStartEngine.lastCallId for repeats, then verified through
 * VoiceCallRepository.checkCall. Type 1 results go to handleCallReceiverData, while type 6 starts
 * an auto-answered call. Types 8 and 5 go to VoiceCallMessageManager, and other types are
 * broadcast as a CallEvent. The server checks complete later in RequestCallback.onSuccess, after
 * onTypedMessage has already returned.
 */
package com.live.honey.module.cloudim.handler

import android.text.TextUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.MessageBody
import com.live.honey.bean.im.VoiceCallMessage
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.ad.OpeningAdManager
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.dialog.GlobalDialogHelper
import com.live.honey.module.voice.VoiceCallMessageManager
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.event.CallEvent
import com.live.honey.util.MediaPlayerUtil
import com.welvavik.core.api.base.RequestCallback
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

/**
 * 语音通话IM消息处理器
 * 集中处理语音通话相关的消息类型
 */
class VoiceCallingHandler : IMHandler() {

    /**
     * Returns false only for types outside isVoiceCallType, so other handlers can take them. Every
     * voice-call type counts as consumed, even when a guard below drops it or parsing fails.
     */
    override fun onTypedMessage(message: CloudIMMessage, messageType: Int): Boolean {
        if (!isVoiceCallType(messageType)) {
            return false
        }
        
        // This runs before the guards, so it happens even for messages that are then dropped.
        OpeningAdManager.dismissAdFragment()

        // While the upgrade dialog is visible, the message is consumed without being processed.
        if (GlobalDialogHelper.isUpgradeDialogVisible()) {
            return true
        }

        // A message is dropped while in a room unless the float window shows. For example,
        // isInRoom true with isShowFloat false returns here, but isInRoom true with isShowFloat
        // true continues.
        if (ConnectManager.getConnectManager().isInRoom && !ScreenFloatManager.getInstance().isShowFloat) {
            return true
        }

        val customData = message.customData
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        val json = String(customData)
        // A null parse result skips handling, but the message is still reported as consumed.
        ParseJsonUtil.parseJson(json, VoiceCallMessage::class.java)?.let { jsonMessage ->
            if (jsonMessage is VoiceCallMessage) {
                handleCallingMessage(jsonMessage)
            }
        }
        
        return true
    }
    
    /**
     * Accepts only type 7, a narrower set than the one isVoiceCallType checks in onTypedMessage.
     */
    override fun isSupportedType(messageType: Int): Boolean {
        return messageType == 7
    }
    
    /**
     * 是否是语音通话相关消息类型
     */
    fun isVoiceCallType(type: Int): Boolean {
        // Covers every value from 1 to 9 inclusive.
        return type == 2 ||
                type == 3 ||
                type == 4 ||
                type == 1 ||
                type == 5 ||
                type == 6 ||
                type == 7 ||
                type == 8 ||
                type == 9
    }
    
    /**
     * 处理拨打消息
     */
    private fun handleCallingMessage(message: VoiceCallMessage) {
        val type = message.type
        val call = message.call

        // Every parsed message is logged with its type and callId; callId prints as null when call
        // is absent.
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.setName("VoiceCallTag")
        tracker.log(LogLevel.INFO, "[VoiceCallingHandler] handle call: ${type} - ${call?.callId}")

        when (type) {
            // 6 自动接听，1 普通来电
            1, 6 -> {
                // Checked again here because onTypedMessage lets messages through while in a room
                // if the float window is showing.
                if (ConnectManager.getConnectManager().isInRoom) {
                    return
                }
                if (call == null) {
                    return
                }
                // A non-empty callId equal to lastCallId is skipped as a repeat. An empty callId
                // is never treated as a repeat.
                if (!TextUtils.isEmpty(call.callId) &&
                    TextUtils.equals(call.callId, VoiceCallStartEngine.lastCallId)) {
                    return
                }
                // For type 6, the event is dispatched and the media player released before the
                // asynchronous check starts, so both happen even if the check returns no data.
                if (type == 6) {
                    NotifyDispatcher.dispatchObject(CallEvent(message))
                    MediaPlayerUtil.release("VoiceCallingHandler")
                    autoAnswerVoiceCall(call)
                } else {
                    incomingVoiceCall(call)
                }
            }

            // These two types are handed whole to VoiceCallMessageManager and are not broadcast
            // here.
            8, 5 -> {
                VoiceCallMessageManager.handleMessage(message)
            }
            else -> {
                // Types 2, 3, 4, 7 and 9 land here and are only broadcast.
                NotifyDispatcher.dispatchObject(CallEvent(message))
            }
        }
    }

    fun incomingVoiceCall(call: MessageBody) {
        // Only a non-null check result is used. It is stamped with the message's serverTimeStamp
        // before being handed on, and null data leaves the call unhandled.
        VoiceCallRepository.checkCall(call.callId, call.serverTimeStamp, object : RequestCallback<CallCheckInfo>() {
            override fun onSuccess(code: Int, data: CallCheckInfo?) {
                super.onSuccess(code, data)
                data?.let {
                    it.serverTimeStamp = call.serverTimeStamp
                    VoiceCallRepository.handleCallReceiverData(it)
                }
            }
        })
    }

    fun autoAnswerVoiceCall(call: MessageBody) {
        // Uses the same server check as incomingVoiceCall, but starts the call directly as callee,
        // with isCaller false and isAutoAnswer true.
        VoiceCallRepository.checkCall(call.callId, call.serverTimeStamp, object : RequestCallback<CallCheckInfo>() {
            override fun onSuccess(code: Int, data: CallCheckInfo?) {
                super.onSuccess(code, data)
                val checkInfo = data ?: return

                val voiceCallParams = VoiceCallParams().apply {
                    this.src = "answerAutoIm"
                    this.callId = call.callId
                    // remoteId is null when the check returns no user, and the call is still
                    // started.
                    this.remoteId = checkInfo.user?.uid
                    this.isCaller = false
                    this.serverTimeStamp = call.serverTimeStamp
                    this.isAutoAnswer = true
                    this.isCalling = false
                    this.voiceCallType = 1
                }
                VoiceCallStartEngine.setCallUser(checkInfo.user)
                    .setCallParams(voiceCallParams)
                    .setPending(false)
                    .startCall()
            }
        })
    }
}
