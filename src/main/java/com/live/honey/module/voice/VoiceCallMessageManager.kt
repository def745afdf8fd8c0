/*
 * Handles in-call messages only while the channel is busy and the message's callId equals
 * ConnectionUtil's current callId. Type 5 messages are appended to a list capped at 500, with a
 * short vibration when flagged, and passed to the listener. Type 8 messages merge crystal tasks
 * into the call info held by ScreenVoiceFloatManager and store it back. clearMessages empties the
 * list and drops the listener.
 */
package com.live.honey.module.voice

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.im.MessageBody
import com.live.honey.bean.im.VoiceCallMessage
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.voice.listener.VoiceCallMessageUpdateListener
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.blankj.utilcode.util.VibrateUtils
import java.util.Collections

internal object VoiceCallMessageManager {
    // 通话消息列表，线程安全
    val messages: MutableList<MessageBody> = Collections.synchronizedList(ArrayList())

    var listener: VoiceCallMessageUpdateListener? = null

    fun handleMessage(message: VoiceCallMessage) {
        val call = message.call
        if (call == null) {
            HJLOG.instance.verbose("VoiceCallMessageManager", "handleMessage: call is null")
            return
        }
        HJLOG.instance.debug("VoiceCallMessageManager", "handleMessage: call = $call")

        val callId = call.callId
        val requestedCallId = ConnectionUtil.getInstance().callId
        // TextUtils.equals treats two nulls as equal, so a null callId matches a null requested
        // id.
        val isExpected = TextUtils.equals(callId, requestedCallId)
        if (VoiceCallStartEngine.isChannelBusy && isExpected) {
            when (message.type) {
                5 -> { //回话消息
                    addMessage(call)
                }
                8 -> { //水晶任务
                    mergeCrystalTask(call)
                }
                else -> {}
            }
        }
    }

    private fun mergeCrystalTask(bean: MessageBody) {
        val callInfoBean = ScreenVoiceFloatManager.getInstance().getCallInfo()
        if (callInfoBean == null) {
            HJLOG.instance.verbose("VoiceCallMessageManager", "handleCrystalTask: callInfoBean is null")
            return
        }

        // Old entries keep their order, and new tasks replace them by taskId or are appended. For
        // old [A1, B1] and new [B2, C2], the first loop gives [A1, B2] and the second appends C2,
        // giving [A1, B2, C2].
        val oldList = callInfoBean.crystalTask?.list ?: emptyList()
        val mergedList = oldList.toMutableList()
        val newList = bean.crystalTask?.list ?: emptyList()

        // 先替换相同taskId的数据
        for (newItem in newList) {
            // 查找是否已存在相同taskId的数据
            val existingIndex = mergedList.indexOfFirst { it.taskId == newItem.taskId }

            if (existingIndex != -1) {
                // 如果存在，替换该数据
                mergedList[existingIndex] = newItem
            }
        }

        // 再添加不存在的新数据
        for (newItem in newList) {
            if (mergedList.none { it.taskId == newItem.taskId }) {
                mergedList.add(newItem)
            }
        }

        // The sum is overwritten, with 0 when absent. If callInfoBean has no crystalTask, neither
        // the sum nor the list is stored, yet the listener and setCallInfo still run.
        callInfoBean.crystalTask?.crystalSum = bean.crystalTask?.crystalSum ?: 0
        callInfoBean.crystalTask?.list = mergedList
        listener?.updateCrystalTask(callInfoBean)

        ScreenVoiceFloatManager.getInstance().setCallInfo(callInfoBean)
    }

    private fun addMessage(messageBody: MessageBody) {
        // 控制消息数量，最多保留500条
        if (messages.size >= 500) {
            // At 500 the oldest message is removed first, so the size stays at 500.
            messages.removeAt(0)
        }
        messages.add(messageBody)
        if (messageBody.vibration) {
            VibrateUtils.vibrate(70L)
        }
        listener?.updateTip(messageBody)
    }

    fun clearMessages() {
        messages.clear()
        // The listener is cleared too, so a new screen must set it again.
        listener = null
    }
}
