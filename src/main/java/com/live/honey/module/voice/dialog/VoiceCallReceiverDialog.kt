package com.live.honey.module.voice.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.bean.call.CallResult
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.databinding.LayoutVoiceCallReceiverDialogBinding
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.adapter.VoiceCallReceiverAdapter
import com.live.honey.module.voice.api.RefuseCallRequest
import com.live.honey.module.voice.views.VoiceCallReceiverItemView
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.RequestCallback
import androidx.fragment.app.FragmentActivity

/**
 * The incoming call banner at the top of the screen. It lists the calls that ring and rings
 * while it is shown. Answering or opening a call starts the receiver screen through
 * VoiceCallStartEngine; refusing tells the server. The banner goes away with its last call.
 */
class VoiceCallReceiverDialog :
    AbstractBaseDialogFragment<LayoutVoiceCallReceiverDialogBinding>(LayoutVoiceCallReceiverDialogBinding::inflate),
    VoiceOperationListener {

    /**
     * 0 until show() is called, 1 from then until the dialog is dismissed. VoiceCallRepository
     * replaces a dialog in state 0 with a new one.
     */
    private var dialogState = 0

    private val callList = ArrayList<CallCheckInfo>()

    private val receiverAdapter = VoiceCallReceiverAdapter()

    fun getDialogState(): Int = dialogState

    override fun layoutId(): Int = R.layout.layout_voice_call_receiver_dialog

    override fun getGravity(): Int = Gravity.TOP

    override fun getCancelable(): Boolean = false

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        receiverAdapter.operationListener = this
        mViewBinding.receiverCallRecyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.receiverCallRecyclerView.adapter = receiverAdapter
        receiverAdapter.submitData(ArrayList(callList))
        MediaPlayerUtil.play("sound_call.mp3", true, "VoiceCallReceiverDialog:show")
    }

    /**
     * The call the dialog is created for; it replaces whatever the list held.
     */
    fun setCallInfo(info: CallCheckInfo) {
        callList.clear()
        callList.add(info)
        refreshList()
    }

    /**
     * A call already listed is replaced in place, a new one is added below the others.
     */
    fun updateCallInfo(info: CallCheckInfo) {
        val index = callList.indexOfFirst { TextUtils.equals(it.callId, info.callId) }
        if (index >= 0) {
            callList[index] = info
        } else {
            callList.add(info)
        }
        refreshList()
    }

    /**
     * The caller gave up: the call leaves the list.
     */
    fun cancelCall(callId: String?) {
        removeCall(callId)
    }

    override fun show(activity: FragmentActivity?) {
        // A second show before the first transaction has run would add the fragment twice.
        if (dialogState != 0) {
            return
        }
        dialogState = 1
        super.show(activity)
    }

    override fun onOperation(action: String?, data: String) {
        val info = callList.firstOrNull { TextUtils.equals(it.callId, data) } ?: return
        when (action) {
            VoiceCallReceiverItemView.ACTION_ANSWER -> startCall(info, true)
            VoiceCallReceiverItemView.ACTION_OPEN -> startCall(info, false)
            VoiceCallReceiverItemView.ACTION_REFUSE -> RefuseCallRequest(info.callId).execute(object : RequestCallback<CallResult?>() {})
        }
        removeCall(info.callId)
    }

    /**
     * Opens the receiver screen. With autoAnswer the call is answered as the screen starts,
     * otherwise the screen rings until the user answers there.
     */
    private fun startCall(info: CallCheckInfo, autoAnswer: Boolean) {
        val params = VoiceCallParams(
            src = if (autoAnswer) "answerIm" else "receiverIm",
            callId = info.callId,
            remoteId = info.user?.uid,
            isCaller = false,
            serverTimeStamp = info.serverTimeStamp,
            isAutoAnswer = autoAnswer,
            isCalling = false,
            voiceCallType = 1,
            desc = info.desc
        )
        VoiceCallStartEngine.setCallUser(info.user)
            .setCallParams(params)
            .setPending(false)
            .startCall()
    }

    private fun removeCall(callId: String?) {
        callList.removeAll { TextUtils.equals(it.callId, callId) }
        refreshList()
        if (callList.isEmpty() && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun refreshList() {
        if (isAdded && view != null) {
            receiverAdapter.submitData(ArrayList(callList))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialogState = 0
        MediaPlayerUtil.release("VoiceCallReceiverDialog:dismiss")
        super.onDismiss(dialog)
    }
}
