/*
 * Shows a timed voice-call invitation card for one user and lets the viewer place a call from it.
 * Callers pass the data through setVoiceCallData before the view is built, because setupViews
 * reads callData once through initData to fill the card and start its animations. A 10-second
 * countdown closes the card by itself. The call button runs a pre-call check in
 * VoiceCallRepository, then either opens a recharge dialog or starts the call and opens
 * VoiceCallingActivity. Tearing down the view stops the animations and timer, sends a popup
 * report, and may release the shared ring player.
 */
package com.live.honey.module.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.live.honey.R
import com.live.honey.bean.call.CallResult
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.bean.im.alert.VoiceCallData
import com.live.honey.databinding.DialogVoiceCallLayoutBinding
import com.live.honey.module.main.MainActivity
import com.live.honey.module.message.MessageReport
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.api.VoiceCallPopupReportRequest
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.util.DrawableUtils
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.VibrateUtils
import java.util.Locale

/**
 * A non-cancelable dialog fragment whose closing paths in this class are the close icon, the
 * countdown finishing and the call flow.
 */
class VoiceCallDialog : AbstractBaseDialogFragment<DialogVoiceCallLayoutBinding>(
    DialogVoiceCallLayoutBinding::inflate
), View.OnClickListener {

    /**
     * Read by initData, startVoiceCall and onDestroyView; when it is null the card fields stay as
     * inflated, but the rotation animation still starts.
     */
    private var callData: VoiceCallData? = null

    /**
     * Kept so onDestroyView can cancel the infinitely repeating rotation.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Ticks every 1000 ms for 10000 ms in total; dismissing on finish is skipped when the fragment
     * is no longer added.
     */
    private val countDownTimer = object : SimpleCountDownTimer(1000, 10 * 1000) {
        override fun onFinish() {
            if (this@VoiceCallDialog.isAdded) {
                dismiss()
            }
        }

        override fun onTick(interval: Long, millisUntilFinished: Long) {
            // The seconds come from integer division, so 7400 ms left shows as 7; Locale.ENGLISH
            // keeps the digits Latin whatever the device locale.
            mViewBinding.countdownTv.text = String.format(
                Locale.ENGLISH, UIUtil.getString(R.string.text_dialog_dismiss_tips),
                millisUntilFinished / 1000
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_voice_call_layout
    }

    override fun getDim(): Float {
        return 0.6f
    }

    /**
     * Returning false makes the base dialog non-cancelable, so the viewer closes it with closeIv,
     * or the timer or the call flow does.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    /**
     * The window is 295x488 dp, while adjustCardSize sets the inner card to 295x420 dp.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(295), UIUtil.dpToPx(488))
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.voiceCallBtn.setOnClickListener(this)
        adjustCardSize()
        initData()
        // The popup is reported as 2 when MainActivity is on top and as 1 otherwise.
        MessageReport.instance.reportCallPopup(if (isInMainActivity()) 2 else 1)
        // The timer starts only when it reports itself cancelled, so a timer that is already
        // running is not restarted.
        if (countDownTimer.isCancelled()) {
            countDownTimer.start()
        }
        VibrateUtils.vibrate(110)
        //MainActivity app在前台
        val topActivity = ActivityUtils.getTopActivity()
        // The looping ring plays only while the app's MainActivity is the live top activity.
        if (ActivityUtils.isActivityAlive(topActivity) && topActivity is MainActivity) {
            // The ring is skipped only when a call is in progress and the receiver screen is also
            // showing.
            if (!VoiceCallStartEngine.isCalling || !VoiceCallRepository.isReceiverShowing()) {
                MediaPlayerUtil.play("sound_call.mp3", true, "VoiceCallDialog:onViewCreated")
            }
        }
    }

    fun adjustCardSize() {
        mViewBinding.voiceCallView.radius = UIUtil.dpToPx(16)
        // Without layout params the method returns early, keeping the inflated size but still
        // applying the 16 dp corner radius.
        val lp = mViewBinding.voiceCallView.layoutParams ?: return
        lp.width = UIUtil.dpToPx(295)
        lp.height = UIUtil.dpToPx(420)
        mViewBinding.voiceCallView.layoutParams = lp
    }

    /**
     * Checked at each call, so the value can differ between the popup report and the ring report.
     */
    fun isInMainActivity() = ActivityUtils.getTopActivity() is MainActivity

    fun setVoiceCallData(data: VoiceCallData?) {
        callData = data
    }

    private fun initData() {
        val data = callData
        if (null != data) {
            // With a label the tag shows a gradient; without one the tag is hidden.
            data.label?.let { label ->
                mViewBinding.voiceCallTagView.visibility = View.VISIBLE
                var colors = intArrayOf(
                    UIUtil.getColor(R.color.color_fec529),
                    UIUtil.getColor(R.color.color_fd0294)
                )
                // Parsing stops at the first invalid color string, and the catch then keeps the
                // two default colors for the whole list.
                label.colors?.let { labelColors ->
                    try {
                        colors = labelColors.map { Color.parseColor(it) }.toIntArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The gradient runs right to left in RTL layouts, so it follows the reading
                // direction.
                val orientation = if (UIUtil.isRtl(context)) GradientDrawable.Orientation.RIGHT_LEFT
                else GradientDrawable.Orientation.LEFT_RIGHT
                val radius = UIUtil.dpToPx(10).toFloat()
                mViewBinding.voiceCallTagView.background =
                    DrawableUtils.createOrientedGradientDrawable(
                        colors, orientation, radius, radius, radius, radius
                    )
                mViewBinding.voiceCallTagTv.text = label.title
                ImgLoadUtil.loadIntoViewNone(this, mViewBinding.voiceCallTagIv, label.icon)
            } ?: run {
                mViewBinding.voiceCallTagView.visibility = View.GONE
            }
            // The name is wrapped by BidiFormatter so an RTL name does not reorder the age that
            // follows it.
            data.user?.let { userData ->
                mViewBinding.nameAndAgeTv.text = BidiFormatter.wrapWithDefaultFormatter(userData.name)
                    .plus(" ").plus(userData.age)
                AvatarProxy.setAvatarUrl(this, mViewBinding.avatarIv, userData.avatar)
            }
            UserImageLoader.albumCover(
                this,
                mViewBinding.photoIv,
                data.photo,
                UIUtil.dpToPx(15)
            )
            mViewBinding.priceTv.text = data.price?.text
            //在线状态
            mViewBinding.statusView.visibility = View.VISIBLE
            mViewBinding.priceTv.visibility = View.VISIBLE
            mViewBinding.priceIv.visibility = View.VISIBLE
            // Any status animation left from an earlier bind is stopped before the new status is
            // drawn.
            mViewBinding.statusIv.clearAnimation()
            mViewBinding.statusIv.stopAnimation()
            // Only priceType 0 counts as free; null or any other value shows the pay tag.
            val isFreeCall = data.priceType == 0
            if (isFreeCall) {
                mViewBinding.payTagTv.visibility = View.GONE
                mViewBinding.freeTagTv.visibility = View.VISIBLE
            } else {
                mViewBinding.payTagTv.visibility = View.VISIBLE
                mViewBinding.freeTagTv.visibility = View.GONE
            }
            val ctx = context
            // Status codes 0 and 1 share the online icon but use different text, and 1 and 4 add
            // the green ripple behind the call button. Code 3 hides the price, and any unknown
            // code hides the whole status row.
            when (data.status) {
                0 -> {//最勤活跃用户
                    mViewBinding.statusIv.visibility = View.VISIBLE
                    mViewBinding.statusIv.setImageDrawable(
                        ctx?.let {
                            AppCompatResources.getDrawable(
                                it,
                                R.drawable.icon_16_pt_card_online
                            )
                        }
                    )
                    mViewBinding.statusTv.text = UIUtil.getString(R.string.text_recent_active)
                }
                1 -> {//没打电话
                    mViewBinding.statusIv.visibility = View.VISIBLE
                    mViewBinding.statusIv.setImageDrawable(
                        ctx?.let {
                            AppCompatResources.getDrawable(
                                it,
                                R.drawable.icon_16_pt_card_online
                            )
                        }
                    )
                    mViewBinding.statusTv.text = UIUtil.getString(R.string.title_online_user)
                    //活动光圈
                    mViewBinding.voiceCallBtnSvga.visibility = View.VISIBLE
                    mViewBinding.voiceCallBtnSvga.startSVGAAnim(
                        "voice_call_rec_green_ripple.svga", 0
                    )
                }
                2 -> {//忙
                    mViewBinding.statusIv.visibility = View.VISIBLE
                    mViewBinding.statusIv.setImageDrawable(
                        ctx?.let {
                            AppCompatResources.getDrawable(it, R.drawable.icon_16_pt_card_busy)
                        }
                    )
                    mViewBinding.statusTv.text = UIUtil.getString(R.string.text_busy)
                }
                3 -> {//party room
                    // INVISIBLE keeps the price views' space in the layout, so the row does not
                    // shift.
                    mViewBinding.priceTv.visibility = View.INVISIBLE
                    mViewBinding.priceIv.visibility = View.INVISIBLE
                    mViewBinding.statusIv.visibility = View.VISIBLE
                    mViewBinding.statusIv.startSVGAAnim("voice_call_list_room_online.svga", 0)
                    mViewBinding.statusTv.text = UIUtil.getString(
                        R.string.text_party_room_friends_statue
                    )
                }
                4 -> {//接通率xx%
                    mViewBinding.statusIv.visibility = View.VISIBLE
                    mViewBinding.statusIv.setImageDrawable(
                        ctx?.let {
                            AppCompatResources.getDrawable(it, R.drawable.icon_16_pt_card_call)
                        }
                    )
                    // The literal 100 with "%d%%" always renders as "100%".
                    mViewBinding.statusTv.text = String.format(
                        Locale.ENGLISH,"%d%%", 100
                    )
                    //活动光圈
                    mViewBinding.voiceCallBtnSvga.visibility = View.VISIBLE
                    mViewBinding.voiceCallBtnSvga.startSVGAAnim(
                        "voice_call_rec_green_ripple.svga", 0
                    )
                }
                else -> mViewBinding.statusView.visibility = View.GONE
            }
            // These decorative animations run for any non-null data, whatever the status.
            mViewBinding.voiceCallLightLeft.startSVGAAnim("voice_call_light.svga", 0)
            mViewBinding.voiceCallLightRight.startSVGAAnim("voice_call_light.svga", 0)
            mViewBinding.voiceCallPhone.startSVGAAnim("voice_call_phone.svga", 0)
            mViewBinding.freeTagTv.visibility = if (isFreeCall) View.VISIBLE else View.GONE
        }
        // Runs even without callData, so the spinner always appears.
        startRotation()
    }

    private fun startRotation() {
        // Rotates 0 to 359 degrees every 2500 ms at constant speed, then restarts at 0 forever
        // until it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(mViewBinding.animIv, "rotation", 0f, 359f).apply {
            duration = 2500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroyView() {
        // The animations are stopped before super.onDestroyView while the binding views are still
        // in use.
        mViewBinding.animIv.clearAnimation()
        mViewBinding.voiceCallLightLeft.stopAnimation()
        mViewBinding.voiceCallLightRight.stopAnimation()
        mViewBinding.voiceCallPhone.stopAnimation()
        super.onDestroyView()
        rotationAnimator?.cancel()
        rotationAnimator = null
        // The timer is cancelled first so onFinish cannot call dismiss on a view that is being
        // destroyed, then its resources are released.
        countDownTimer.cancel()
        countDownTimer.release()
        // This report is sent on every teardown, including after a successful call; uid may be
        // null.
        VoiceCallPopupReportRequest(callData?.user?.uid, "1").execute(null)
        // The shared player is left running while the receiver screen is showing, since that
        // screen may still be using it.
        if (!VoiceCallRepository.isReceiverShowing()) {
            MediaPlayerUtil.release("VoiceCallDialog:onDestroyView")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> dismiss()
            R.id.voiceCallBtn -> requestMemberPreCall()
        }
    }

    /**
     * Asks the server whether a call is allowed. The first lambda of checkCallStatus opens the
     * recharge dialog with the returned tip and status, and the second starts the call.
     */
    fun requestMemberPreCall() {
        VoiceCallRepository.getMemberCallPre(this, callback = object : RequestCallback<MemberVoiceCallPreBean>() {
            override fun onSuccess(code: Int, preBean: MemberVoiceCallPreBean) {
                super.onSuccess(code, preBean)
                VoiceCallRepository.checkCallStatus(preBean, {
                    VoiceCallRepository.showRechargeDialog(1, 1, it?.tip, null, it?.status)
                }, {
                    startVoiceCall()
                }
                )
            }

            // Errors only reach the base callback, and the dialog stays open.
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }
        })
    }

    private fun startVoiceCall() {
        MessageReport.instance.reportCallPopupRing(
            callData?.priceType,
            if (isInMainActivity()) 2 else 1
        )
        val remoteId = callData?.user?.uid
        // The source is "callPage" only when priceType is exactly 1; 0, null and other values send
        // "callPageFree".
        val src = if (callData?.priceType == 1) {
            "callPage"
        } else "callPageFree"
        VoiceCallRepository.startCall(this, remoteId, src, 1,
            object : RequestCallback<CallResult>() {
                override fun onSuccess(code: Int, result: CallResult?) {
                    super.onSuccess(code, result)
                    // The calling screen opens only if the host activity is still alive; the
                    // success report and dismiss run either way.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        val params = VoiceCallParams()
                        // These params mark an outgoing call (isCaller true), not yet connected
                        // and not auto-answered, with type 2.
                        params.src = "answerApi"
                        params.callId = result?.callId
                        params.remoteId = remoteId
                        //主动拨打
                        params.isCaller = true
                        params.serverTimeStamp = result?.serverTimeStamp
                        params.isAutoAnswer = false
                        params.isCalling = false
                        params.voiceCallType = 2
                        VoiceCallingActivity.startCalling(activity, callData?.user, params)
                    }
                    VoiceCallReport.reportCallSuccessClick(callData?.priceType, 5)
                    dismiss()
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    // On failure the dialog stays open, so the viewer can tap the call button
                    // again before the countdown ends.
                    MessageReport.instance.reportCallFailed(code, callData?.user?.userIdentity)
                }
            },
            object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    dismiss()
                }
            }
        )
    }
}
