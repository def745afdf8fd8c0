package com.live.honey.module.voice.views

import android.text.TextUtils
import android.view.View
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.User
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.databinding.FragmentVoiceCallReceiverBinding
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.voice.VoiceCallMessageManager
import com.live.honey.module.voice.contract.IVoiceCallReceiverView
import com.live.honey.module.voice.presenter.receiver.VoiceCallReceiverPresenter
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.state.CallStateContext
import com.live.honey.module.voice.state.CallingEndState
import com.live.honey.module.voice.state.base.CallState

/**
 * Hosts the callee's side of a voice call. The screen rings with the answer button shown until
 * the user answers, refuses or the call ends; an auto-answered call skips the ringing.
 */
class VoiceCallReceiverFragment : AbsVoiceCallFragment<VoiceCallReceiverPresenter, IVoiceCallReceiverView, VoiceCallSenderViewHolder, FragmentVoiceCallReceiverBinding>(FragmentVoiceCallReceiverBinding::inflate), IVoiceCallReceiverView {

    companion object {
        fun newInstance(user: User?, params: VoiceCallParams?): VoiceCallReceiverFragment {
            return VoiceCallReceiverFragment().apply {
                arguments = AbsVoiceCallFragment.createArguments(user, params)
            }
        }
    }

    override fun createPresenter(): VoiceCallReceiverPresenter {
        return VoiceCallReceiverPresenter(activity)
    }

    /**
     * The callee's context starts in INCOMING.
     */
    override fun createCallStateContext(): CallStateContext? {
        return CallStateContext.createOutgoing(viewHolder)
    }

    /**
     * The holder is bound before super.initOnCreateView so the base class can use its views.
     */
    override fun initOnCreateView() {
        if (viewHolder == null) {
            viewHolder = VoiceCallSenderViewHolder()
        }
        viewHolder?.bindViews(mBinding.root)

        super.initOnCreateView()

        mBinding.bottomLayout.answerBtn.setOnClickListener { answer() }
        // A call taken back from the float window replays CONNECTING and CONNECTED and restores
        // its details; an auto-answered call is answered at once.
        if (calling) {
            setCallState(CallState.Type.CONNECTING)
            setCallState(CallState.Type.CONNECTED)
            showCallInfo(ScreenVoiceFloatManager.getInstance().getCallInfo())
        } else if (autoAnswer) {
            answer()
        }
    }

    private fun answer() {
        getCallPresenter().answerCall(callId, serverTimeStamp)
    }

    /**
     * The answer button shows only while the call rings.
     */
    override fun setCallState(state: CallState.Type) {
        super.setCallState(state)
        mBinding.bottomLayout.answerGroupView.visibility =
            if (callState == CallState.Type.INCOMING) View.VISIBLE else View.GONE
    }

    override fun isConnected(): Boolean = callState == CallState.Type.CONNECTED

    override fun showUser(user: User?) {
        setUser(user)
        updateNameView()
        loadAvatars()
    }

    override fun onCallEnd(endState: CallingEndState?) {
        onCallEnded(endState)
    }

    /**
     * A null state is ignored. Only HANG_UP moves the state to FINISHED, and a second HANG_UP after
     * FINISHED does nothing.
     */
    override fun onCallEnded(state: CallingEndState?) {
        if (state == null) return
        HJLOG.debug("VoiceCallTag", "[ Receiver ] # onCallEnd : state = $state")
        if (state == CallingEndState.HANG_UP) {
            if (callState == CallState.Type.FINISHED) {
                return
            }
            setCallState(CallState.Type.FINISHED)
        }
        VoiceCallMessageManager.clearMessages()
        finishCallAndExit()
    }

    /**
     * The finish button: a connected call is stopped and ends as HANG_UP, a ringing one is refused
     * and ends as CANCEL. Without a call id nothing happens.
     */
    override fun onCancelSucceed() {
        val id = getCallPresenter().callId
        if (TextUtils.isEmpty(id)) {
            return
        }
        if (isConnected()) {
            ConnectionUtil.getInstance().reportStatusStop(id)
            getCallPresenter().cancelCall(id, "1", null)
            onCallEnded(CallingEndState.HANG_UP)
        } else {
            getCallPresenter().refuseCall(id, null)
            onCallEnded(CallingEndState.CANCEL)
        }
    }
}
