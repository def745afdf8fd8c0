/*
 * Drives the caller's side of a voice call screen. It binds a VoiceCallSenderViewHolder, asks for
 * microphone permission once the view exists, and turns presenter callbacks into call state
 * changes, reports and exit. initOnCreateView stamps createTime, which setCallState later uses to
 * measure ring time. It then either restores a call already in progress or answers automatically.
 * Every end path, including a refused permission and a cancellation, goes through onCallEnd into
 * onSenderCallEnded, which clears queued call messages and finishes the call.
 */
package com.live.honey.module.voice.views

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.User
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.databinding.FragmentVoiceCallSenderBinding
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.voice.VoiceCallMessageManager
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.contract.IVoiceCallSenderView
import com.live.honey.module.voice.presenter.sender.VoiceCallSenderPresenter
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.state.CallStateContext
import com.live.honey.module.voice.state.CallingEndState
import com.live.honey.module.voice.state.base.CallState
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.welvavik.core.toast.Toaster

class VoiceCallSenderFragment : AbsVoiceCallFragment<VoiceCallSenderPresenter, IVoiceCallSenderView, VoiceCallSenderViewHolder, FragmentVoiceCallSenderBinding>(FragmentVoiceCallSenderBinding::inflate), IVoiceCallSenderView {

    /**
     * Wall-clock milliseconds set in initOnCreateView; it stays 0 until then.
     */
    var createTime = 0L

    companion object {
        fun newInstance(user: User?, params: VoiceCallParams?): VoiceCallSenderFragment {
            return VoiceCallSenderFragment().apply {
                arguments = AbsVoiceCallFragment.createArguments(user, params)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If recording permission is refused, onPermissionResult ends the call as NOT_ANSWERED.
        // When the library offers to forward to settings, the app details screen is opened.
        PermissionX.init(this)
            .permissions("android.permission.RECORD_AUDIO")
            .onForwardToSettings(this::onPermissionForward)
            .request(this::onPermissionResult)
    }

    private fun onPermissionForward(scope: ForwardScope, deniedList: List<String?>) {
        PermissionHelper.openAppDetailsSettings()
    }

    private fun onPermissionResult(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>) {
        if (!allGranted) {
            Toaster.show(R.string.permission_request_denied)
            onCallEnd(CallingEndState.NOT_ANSWERED)
        }
    }

    override fun createCallStateContext(): CallStateContext? {
        return CallStateContext.createIncoming(viewHolder)
    }

    override fun showUser(user: User?) {
        setUser(user)
        updateNameView()
        loadAvatars()
    }

    override fun onSenderCallEnded(state: CallingEndState?, isReceiver: Boolean) {
        if (state == null) return
        HJLOG.debug("VoiceCallTag", "[ Sender ] # onCallEnd : state = $state")
        when (state) {
            CallingEndState.HANG_UP -> {
                // Guards against a repeated HANG_UP: once the state is FINISHED, a second call
                // returns before messages are cleared or exit runs again, so teardown happens
                // once.
                if (this.state == CallState.Type.FINISHED) {
                    HJLOG.debug("VoiceCallTag", ">>> The Call had been Finished ! <<<")
                    return
                }
                setCallState(CallState.Type.FINISHED)
            }
            // CANCEL and every other state skip the state change but still clear messages and exit
            // below.
            CallingEndState.CANCEL -> {}
            else -> {}
        }

        // clear messages
        VoiceCallMessageManager.clearMessages()
        finishCallAndExit()
    }

    override fun onCancelSucceed() {
        // Without a call id neither the cancel request nor the call end runs.
        if (TextUtils.isEmpty(getCallPresenter().callId)) {
            return
        }
        if (isConnected()) {
            Toaster.show(UIUtil.getString(R.string.text_call_cancelled))
            ConnectionUtil.getInstance().reportStatusStop(getCallPresenter().callId)
        }
        getCallPresenter().cancelCall(getCallPresenter().callId, "1", null)
        // The end state follows whether the call had connected. A connected call ends as HANG_UP,
        // which moves the state to FINISHED, and an unconnected one ends as CANCEL.
        onCallEnd(if (isConnected()) CallingEndState.HANG_UP else CallingEndState.CANCEL)
    }

    override fun onCallEnd(state: CallingEndState?) {
        onSenderCallEnded(state, false)
    }

    override fun isConnected(): Boolean = callState == CallState.Type.CONNECTED

    override fun setCallState(state: CallState.Type) {
        super.setCallState(state)
        when (state) {
            CallState.Type.CONNECTING -> {
                // Ring time is measured from createTime, e.g. createTime 10000 and now 13500 give
                // 3500 ms.
                val ringDuration = System.currentTimeMillis() - createTime
                VoiceCallReport.reportRingRingEnd(ringDuration, remoteUser?.identify, remoteUser?.uid, voiceCallType)
            }
            CallState.Type.CONNECTED -> {
                // Skipped when resuming an existing call, so success is reported only for a newly
                // connected one.
                if (!calling) {
                    VoiceCallReport.reportCallSuccess(voiceCallType, remoteId)
                }
            }
            else -> {}
        }
    }

    fun applyAnsweredLayout() {
        if (isAlive().not()) return
        // Returns quietly when the fragment is no longer alive or is detached.
        val context = context ?: return
        viewHolder?.durationText?.apply {
            textSize = 22f
            alpha = 1.0f
            switchTypeface(context, 2)
        }
        val layoutParams = viewHolder?.callStateView?.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.setMargins(0, UIUtil.dpToPx(60), 0, 0)
        viewHolder?.rightUserView?.visibility = View.VISIBLE
        viewHolder?.callStateDescView?.visibility = View.VISIBLE

        // Without a signed-in user, the self name, background and avatar are left unchanged,
        // although the views above have already been made visible.
        val selfUser = SimpleUser.getUser() ?: return
        viewHolder?.selfName?.text = selfUser.name
        viewHolder?.backgroundImage?.background = AppCompatResources.getDrawable(context, R.drawable.icon_voice_call_bg)
        AvatarProxy.setAvatar(this, viewHolder?.selfAvatar, selfUser)
        AvatarProxy.setAvatarFrame(this, viewHolder?.selfAvatarBorder, selfUser)
    }

    override fun createPresenter(): VoiceCallSenderPresenter {
        return VoiceCallSenderPresenter(activity)
    }

    override fun initOnCreateView() {
        if (viewHolder == null) {
            viewHolder = VoiceCallSenderViewHolder()
        }
        // Bind views for holder
        viewHolder?.bindViews(mBinding.root)

        super.initOnCreateView()

        createTime = System.currentTimeMillis()
        // When resuming a call, stepping through CONNECTING then CONNECTED follows the normal
        // order. The ring report then sees a near-zero duration because createTime was just set,
        // and the calling flag suppresses the success report.
        if (calling) {
            setCallState(CallState.Type.CONNECTING)
            setCallState(CallState.Type.CONNECTED)
            showCallInfo(ScreenVoiceFloatManager.getInstance().getCallInfo())
        }

        // Switches to the answered layout before asking the presenter to answer with the stored
        // call id, server timestamp and source.
        if (autoAnswer) {
            applyAnsweredLayout()
            getCallPresenter().answerCall(callId, serverTimeStamp, source)
        }
    }
}
