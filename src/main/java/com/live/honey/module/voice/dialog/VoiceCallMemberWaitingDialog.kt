/*
 * Shows a full-screen waiting screen while a voice match is sought: it loops a waiting sound,
 * animates dots after the title, and runs a 60-second countdown that swaps in an empty-result
 * view. The mute and speaker buttons act on the shared ConnectionUtil instance. EventBus CallEvent
 * messages of type 7 stop the dot animation and, when no room is joined, check the call with
 * VoiceCallRepository before passing it to VoiceCallStartEngine. Call data must be set through
 * updateCallInfo, as show does, before the dialog is shown, because setupViews reads it. When the
 * view is destroyed it reports the leave reason and duration, frees audio, timer, handler and
 * subscription, and unhides the floating window.
 */
package com.live.honey.module.voice.dialog

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.ModuleData
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.databinding.DialogVoiceCallMemberWaitingBinding
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.event.CallEvent
import com.live.honey.module.voice.event.VoiceCallWaitingDismissEvent
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.welvavik.core.xwebview.UIHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语音匹配 等待弹窗
 */
class VoiceCallMemberWaitingDialog : AbstractBaseDialogFragment<DialogVoiceCallMemberWaitingBinding>(
    DialogVoiceCallMemberWaitingBinding::inflate
), View.OnClickListener {

    private var title: String? = null
    private var svgaUrl: String? = null
    private var uiHandler: UpdateUIHandler? = null
    private var moduleData: ModuleData? = null
    /**
     * Set true when the countdown finishes and back to false when matching restarts; while it is
     * true, onEventCalling ignores every CallEvent.
     */
    private var callHandled: Boolean = false
    /**
     * Wall-clock time taken in setupViews; onDestroyView reports the time elapsed since it as the
     * time spent matching.
     */
    private var startTime: Long = 0L
    /**
     * Leave reason sent by onDestroyView; stays "userended" unless the timeout writes "timeout" or
     * a checked call writes "suc", and the last write wins.
     */
    private var endReason = "userended"
    /**
     * Set once a matched call goes to checkCall; from then on onDestroyView skips resetAudioState,
     * so the audio state stays with the call being started.
     */
    private var checkingCall = false
    /**
     * Passed through to reportCallSuccessClick; it is 1 unless updateCallInfo supplies another
     * value.
     */
    private var callSource = 1

    override fun layoutId(): Int {
        return R.layout.dialog_voice_call_member_waiting
    }

    override fun getDim(): Float {
        return 1.0F
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        startTime = System.currentTimeMillis()

        // Registered before any event can arrive so both @Subscribe methods get EventBus posts;
        // onDestroyView unregisters.
        BaseEventSubscriber.register(this)
        mViewBinding.backIv.visibility = View.GONE
        mViewBinding.matchingBottomOperateView.muteItemView.visibility = View.VISIBLE
        mViewBinding.matchingBottomOperateView.speakerItemView.visibility = View.VISIBLE
        mViewBinding.matchingBottomOperateView.finishItemView.visibility = View.VISIBLE

        mViewBinding.matchingBottomOperateView.muteBtn.setOnClickListener(this)
        mViewBinding.matchingBottomOperateView.speakerBtn.setOnClickListener(this)
        mViewBinding.matchingBottomOperateView.finishBtn.setOnClickListener(this)
        mViewBinding.backIv.setOnClickListener(this)
        mViewBinding.voiceCallBtn.setOnClickListener(this)
        // The first dot tick runs after 500 ms, and the handler then reschedules itself every 500
        // ms.
        uiHandler = UpdateUIHandler(mViewBinding.titleTv)
        uiHandler?.sendEmptyMessageDelayed(UpdateUIHandler.WHAT_UPDATE_UI, 500)

        // Both toggles start selected and the speaker is forced on, which is the state the speaker
        // button later reads back from ConnectionUtil.
        mViewBinding.matchingBottomOperateView.muteBtn.isSelected = true
        mViewBinding.matchingBottomOperateView.speakerBtn.isSelected = true
        ConnectionUtil.getInstance().turnOnSpeaker()
        initData()
        // The floating voice window stays hidden while this dialog is up and is unhidden in
        // onDestroyView.
        ScreenVoiceFloatManager.instance.setHidden(true)

        startCountDown()
    }

    /**
     * 更新通话信息
     */
    fun updateCallInfo(data: ModuleData?, title: String?, svgaUrl: String?, callSource: Int) {
        this.moduleData = data
        this.title = title
        this.svgaUrl = svgaUrl
        this.callSource = callSource
    }

    private fun initData() {
        //播放等待音
        MediaPlayerUtil.play(
            "voice_match_member_call.mp3", true,
            WAITING_MEDIA_KEY
        )
        // The animation is stopped completely in onDestroyView.
        mViewBinding.svgaIv.startSVGAAnim(svgaUrl, 0)
        mViewBinding.dialogTitleTv.text = UIUtil.getString(R.string.text_call_record_voice_match)
        mViewBinding.descTv.text = title
        mViewBinding.voiceCallBtnTv.text = UIUtil.getString(R.string.text_no_matching_continue)
        mViewBinding.priceTv.text = moduleData?.tag
        // drawableId stays 0 for any type other than 1 or 2, and then the button keeps its layout
        // background; only type 2 shows priceIv, and other types hide the pay tag but leave
        // priceIv as it is.
        var drawableId = 0
        when (moduleData?.type) {
            1 -> {
                mViewBinding.payTagTv.visibility = View.VISIBLE
                drawableId = R.drawable.bg_24ea74_to_1cbc0b_radius32
                mViewBinding.priceIv.visibility = View.GONE
            }

            2 -> {
                mViewBinding.payTagTv.visibility = View.VISIBLE
                drawableId = R.drawable.bg_fec529_to_fd0294_radius32
                mViewBinding.priceIv.visibility = View.VISIBLE
            }

            else -> {
                mViewBinding.payTagTv.visibility = View.GONE
            }
        }
        // context is null when the fragment is detached, and then the background is not changed.
        context?.let {
            if (drawableId > 0) {
                mViewBinding.voiceCallBtn.background = AppCompatResources.getDrawable(it, drawableId)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The selected state and both strings come from the value read before toggling: if
            // publishing was on, it is turned off, the button becomes selected and
            // text_microphone_on is shown.
            R.id.mute_btn -> {
                val publishEnabled = ConnectionUtil.getInstance().isPublishEnabled
                ConnectionUtil.getInstance().setPublishEnabled(!publishEnabled)
                mViewBinding.matchingBottomOperateView.muteBtn.isSelected = publishEnabled
                mViewBinding.matchingBottomOperateView.muteTv.text =
                    UIUtil.getString(
                        if (publishEnabled) R.string.text_microphone_on else R.string.text_microphone_off
                    )
                Toaster.show(
                    if (publishEnabled) R.string.text_microphone_on_toast else R.string.text_microphone_off_toast
                )
            }

            // setSpeakerOn and switchSpeaker both get the new value, and the selected state
            // follows the new value, so here selected means the speaker is on.
            R.id.speaker_btn -> {
                val speakerOn = ConnectionUtil.getInstance().isSpeakerOn
                ConnectionUtil.getInstance().setSpeakerOn(!speakerOn)
                ConnectionUtil.getInstance().switchSpeaker(!speakerOn)
                mViewBinding.matchingBottomOperateView.speakerBtn.isSelected = !speakerOn
                mViewBinding.matchingBottomOperateView.speakerTv.text =
                    UIUtil.getString(if (speakerOn) R.string.text_speaker_off else R.string.text_speaker_on)
                Toaster.show(if (speakerOn) R.string.text_speaker_off_toast else R.string.text_speaker_on_toast)
            }

            // Dismisses only while the dialog is shown and attached, so a tap during teardown does
            // nothing.
            R.id.finish_btn -> {
                if (isShowing && isAdded) {
                    dismiss()
                }
            }

            // Starts a new search after a timeout: restores the matching views, clears callHandled
            // so CallEvents are handled again, and sends waiting status 0 where the timeout sent
            // 1.
            R.id.voiceCallBtn -> {
                //播放等待音
                MediaPlayerUtil.play(
                    "voice_match_member_call.mp3",
                    true, RESTART_MEDIA_KEY
                )
                mViewBinding.matchingView.visibility = View.VISIBLE
                mViewBinding.operateViewFrame.visibility = View.VISIBLE
                mViewBinding.resultEmptyView.visibility = View.GONE
                mViewBinding.backIv.visibility = View.GONE
                callHandled = false
                VoiceCallRepository.callerWaiting(this, 0)
                // A match stopped the dot tick; matching again starts it anew.
                uiHandler?.removeMessages(UpdateUIHandler.WHAT_UPDATE_UI)
                uiHandler?.sendEmptyMessageDelayed(UpdateUIHandler.WHAT_UPDATE_UI, 500)

                VoiceCallReport.reportMatchInitiate(2, moduleData?.type)

                // startCountDown reuses the existing timer and starts it only if hasStarted()
                // reports false.
                startCountDown()
            }

            R.id.backIv -> {
                if (isShowing && isAdded) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Created lazily by startCountDown, kept across restarts, and nulled in onDestroyView.
     */
    private var countDownTimer: SimpleCountDownTimer? = null

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        // The timer is built once, with a 1000 ms tick and a 60 000 ms span (60 * 1000L); later
        // calls only try to start it.
        if (countDownTimer == null) {
            countDownTimer = object : SimpleCountDownTimer() {
                // On timeout, swaps the matching views for the empty result view with a back
                // button, stops the waiting sound and sets callHandled so late CallEvents are
                // dropped.
                override fun onFinish() {
                    mViewBinding.matchingView.visibility = View.GONE
                    mViewBinding.operateViewFrame.visibility = View.GONE
                    mViewBinding.resultEmptyView.visibility = View.VISIBLE
                    mViewBinding.backIv.visibility = View.VISIBLE
                    MediaPlayerUtil.release("VoiceCallMemberWaitingDialog:onFinish")
                    callHandled = true
                    VoiceCallRepository.callerWaiting(this@VoiceCallMemberWaitingDialog, 1)
                    // 上报
                    VoiceCallReport.reportMatchFail(moduleData?.type)
                    endReason = "timeout"
                }
            }
            countDownTimer?.setCountDownInterval(1000)
            countDownTimer?.setCountDownTime(60 * 1000L)
        }
        if (countDownTimer != null && !countDownTimer!!.hasStarted()) {
            countDownTimer?.start()
        }
    }

    /**
     * Holds the title TextView through UIHandler and drives the matching text; WHAT_UPDATE_UI
     * reschedules itself, so only removing its messages stops the loop.
     */
    class UpdateUIHandler(textView: TextView) : UIHandler<TextView>(textView) {
        private var dotCount = 1

        override fun handleMessage(msg: Message) {
            val textView = getReference()
            // If getReference returns null, the message is dropped and nothing is rescheduled,
            // which ends the loop.
            if (textView != null) {
                when (msg.what) {
                    WHAT_UPDATE_UI -> {
                        // dotCount starts at 1, so three dots are appended to the initial text as
                        // it goes 1→2→3→4; on the fourth tick 4 > 3 resets the text to
                        // text_matching and the count to 0, which becomes 1, and the cycle
                        // repeats.
                        if (dotCount > 3) {
                            dotCount = 0
                            textView.text = UIUtil.getString(R.string.text_matching)
                        } else {
                            textView.append(".")
                        }
                        dotCount++
                        sendEmptyMessageDelayed(WHAT_UPDATE_UI, 500)
                    }

                    // Sets the matched text once and does not reschedule.
                    WHAT_UPDATE_MATCHED_UI -> {
                        textView.text = UIUtil.getString(R.string.text_matched)
                    }
                }
            }
        }

        companion object {
            const val WHAT_UPDATE_UI = 0
            const val WHAT_UPDATE_MATCHED_UI = 1
        }
    }

    override fun onDestroyView() {
        // Audio is reset only when no matched call is being checked, so a call passed to
        // VoiceCallStartEngine keeps its audio state.
        if (!checkingCall) {
            ConnectionUtil.getInstance().resetAudioState()
        }
        // Reports the final endReason and the milliseconds since startTime.
        VoiceCallReport
            .reportLeaveMatching(
                endReason,
                moduleData?.type,
                System.currentTimeMillis() - startTime
            )
        mViewBinding.svgaIv.stopAnimCompletely()
        super.onDestroyView()
        MediaPlayerUtil.release("VoiceCallMemberWaitingDialog:onDestroyView")
        // The timer is cancelled and released, then nulled, so startCountDown would build a new
        // one.
        countDownTimer?.cancel()
        countDownTimer?.release()
        countDownTimer = null

        // 取消注册
        BaseEventSubscriber.unregister(this)

        // Clearing all messages stops the self-rescheduling dot loop, which would otherwise keep
        // posting.
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null

        ScreenVoiceFloatManager.instance.setHidden(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCalling(event: CallEvent?) {
        event?.message?.let {
            // Events are dropped after a timeout until the continue button clears callHandled.
            if (callHandled) {
                return
            }
            val call = it.call ?: return
            val type = it.type
            HJLOG.debug("VoiceCallTag", "type = $type")
            // Only type 7 acts: it shows the success icon and replaces the dot loop with the
            // matched text.
            if (type == 7) {
                mViewBinding.matchSuccessIv.visibility = View.VISIBLE
                uiHandler?.removeMessages(UpdateUIHandler.WHAT_UPDATE_UI)
                uiHandler?.sendEmptyMessageDelayed(UpdateUIHandler.WHAT_UPDATE_MATCHED_UI, 0)

                // When a room is already joined, only the UI changes, and no call is checked or
                // started.
                if (!ConnectManager.getConnectManager().isInRoom) {
                    // A non-empty callId equal to VoiceCallStartEngine.lastCallId belongs to a
                    // call already started, so it is skipped to avoid starting it twice.
                    if (!TextUtils.isEmpty(call.callId) &&
                        TextUtils.equals(call.callId, VoiceCallStartEngine.lastCallId)
                    ) {
                        return
                    }
                    checkingCall = true
                    // The call is checked with its server timestamp first; a null info ends here
                    // without starting anything.
                    VoiceCallRepository.checkCall(call.callId, call.serverTimeStamp,
                        object : RequestCallback<CallCheckInfo>() {
                            override fun onSuccess(code: Int, info: CallCheckInfo?) {
                                super.onSuccess(code, info)
                                if (info == null) {
                                    return
                                }
                                // The params mark this side as caller with auto answer and
                                // voiceCallType 1, and take the remote uid from the check result.
                                val params = VoiceCallParams()
                                params.src = "answerMemberAutoIm"
                                params.callId = call.callId
                                params.remoteId = info.user?.uid
                                params.isCaller = true
                                params.serverTimeStamp = call.serverTimeStamp
                                params.isAutoAnswer = true
                                params.isCalling = false
                                params.voiceCallType = 1
                                VoiceCallStartEngine.setCallUser(info.user)
                                    .setCallParams(params)
                                    .setPending(false)
                                    .startCall()
                                // endReason becomes "suc" only after startCall has been invoked,
                                // so onDestroyView reports success.
                                endReason = "suc"
                                VoiceCallReport
                                    .reportCallSuccessClick(
                                        moduleData?.type,
                                        callSource
                                    )
                            }
                        }
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoiceCallWaitingDismiss(event: VoiceCallWaitingDismissEvent?) {
        // Waits one second on the main dispatcher inside lifecycleScope, then dismisses only if
        // the dialog is still added and showing.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main) {
                delay(1000)
            }
            if (isAdded && isShowing) {
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Sends waiting status 1, the same status the timeout sends, each time the dialog stops;
        // memberStatus is passed by name and the first argument is left to its default.
        VoiceCallRepository.callerWaiting(memberStatus = 1)
    }

    companion object {
        /**
         * Two keys separate the first waiting sound from the one restarted by the continue button.
         */
        private const val WAITING_MEDIA_KEY = "VoiceCallMemberWaitingDialog:onViewCreated"
        private const val RESTART_MEDIA_KEY = "VoiceCallMemberWaitingDialog:onRestart"

        /**
         * 显示弹窗
         */
        fun show(
            activity: FragmentActivity?,
            moduleData: ModuleData?,
            title: String?,
            svgaUrl: String?,
            callSource: Int
        ) {
            val dialog = VoiceCallMemberWaitingDialog()
            // updateCallInfo runs before show so that moduleData, title, svgaUrl and callSource
            // are set when setupViews reads them.
            dialog.updateCallInfo(moduleData, title, svgaUrl, callSource)
            dialog.show(activity)
        }
    }

}
