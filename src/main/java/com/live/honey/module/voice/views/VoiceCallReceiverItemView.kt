/*
 * Row view of one incoming call. setData keeps the call and fills the avatar, name and
 * description. The three click targets each report a fixed action string, with that call's id, to
 * the listener.
 */
package com.live.honey.module.voice.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.databinding.LayoutVoiceCallReceiverItemBinding
import com.live.honey.module.voice.dialog.VoiceOperationListener

/**
 * One incoming call in the receiver dialog. Answer, refuse and a tap on the row go to the
 * operation listener with the call id.
 */
class VoiceCallReceiverItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this FrameLayout, so the layout's root becomes its child.
     */
    private val binding = LayoutVoiceCallReceiverItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var operationListener: VoiceOperationListener? = null

    private var callInfo: CallCheckInfo? = null

    init {
        binding.answerView.setOnClickListener { operate(ACTION_ANSWER) }
        binding.cancelImage.setOnClickListener { operate(ACTION_REFUSE) }
        binding.rootContainer.setOnClickListener { operate(ACTION_OPEN) }
        // The answer animation starts once at construction, not on each setData.
        binding.answerView.startSVGAAnim("voice_call_phone.svga", 0)
    }

    /**
     * With no listener set, taps are dropped.
     */
    fun setMIOperationListener(listener: VoiceOperationListener?) {
        operationListener = listener
    }

    fun setData(info: CallCheckInfo) {
        callInfo = info
        AvatarProxy.setAvatar(this, binding.avatarImage, info.user)
        binding.callReceiverNameText.text = info.user?.name
        binding.callDescText.text = info.desc
    }

    /**
     * Rows without a call id do nothing.
     */
    private fun operate(action: String) {
        val callId = callInfo?.callId ?: return
        operationListener?.onOperation(action, callId)
    }

    /**
     * VoiceCallReceiverDialog matches these strings. Answer starts an auto-answered call, open
     * starts a ringing one, and refuse tells the server; each then removes the call from the
     * dialog.
     */
    companion object {
        const val ACTION_ANSWER = "answer"
        const val ACTION_REFUSE = "refuse"
        const val ACTION_OPEN = "open"
    }
}
