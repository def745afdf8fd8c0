/*
 * Shows a fixed-width dialog whose image, title, subtitle and button text come from reward data.
 * It reports a display event when its views are set up. The close button only dismisses. The
 * confirm button reports a click and then opens the voice calling screen, using call info from the
 * float-window manager. If that call info is absent and the connection has no channel id, it shows
 * a toast instead and stops. setRewardData must run before setupViews, and the data is cleared
 * when the view is destroyed.
 */
package com.live.honey.module.voice.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.bean.im.alert.VoiceCallTriggerRewardData
import com.live.honey.databinding.DialogMatchVoiceCallLayoutBinding
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.toast.Toaster

//语音通话触发奖励的弹窗view
class VoiceCallTriggerRewardDialog :
    AbstractBaseDialogFragment<DialogMatchVoiceCallLayoutBinding>(
        DialogMatchVoiceCallLayoutBinding::inflate
    ), View.OnClickListener {

    /**
     * Read only once, in initData during setupViews, so setting it after the view is built changes
     * nothing on screen.
     */
    private var rewardData:VoiceCallTriggerRewardData?=null

    override fun getDim(): Float {
        return 0.6f
    }

    /**
     * The width is 295 dp converted to pixels, and the height wraps the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.dialog_match_voice_call_layout
    }

    /**
     * Listeners are attached before initData fills the views, and the show event is sent on every
     * view setup, including recreation.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.confirmBtn.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        initData()
        VoiceCallReport.instance.send("show_callrechageaward_anchor_pop")
    }

    private fun initData() {
        ImgLoadUtil.loadIntoViewNone(this,mViewBinding.iconIv,rewardData?.photo)
        mViewBinding.titleTv.text = rewardData?.title
        mViewBinding.subTitleTv.text = rewardData?.subTitle
        mViewBinding.confirmBtn.text =rewardData?.buttonText
    }

    fun setRewardData(rewardData: VoiceCallTriggerRewardData?) {
        this.rewardData = rewardData
    }


    override fun onDestroyView() {
        super.onDestroyView()
        rewardData=null
    }

    /**
     * Drops taps that arrive while the dialog is not showing or the fragment is detached, such as
     * a second tap after dismiss.
     */
    override fun onClick(v: View) {
        if (!isShowing() || !isAdded) {
            return
        }
        when (v.id) {
            R.id.closeIv -> {
                dismiss()
            }

            R.id.confirmBtn -> {
                VoiceCallReport.instance.send("click_callrechageaward_anchor_pop")
                //1、跳语音视图
                val callInfo = ScreenVoiceFloatManager.getInstance().callInfo
                // If the call info is null but a channel id exists, the flow continues, so callId,
                // remoteId and the passed user are null and isCaller is false.
                if (callInfo == null) { //没有通话信息时，当前没有频道则不跳转
                    if (TextUtils.isEmpty(ConnectManager.getConnectManager()?.channelId)) {
                        dismiss()
                        Toaster.show(UIUtil.getString(R.string.text_voice_call_evaluation_dialog_title))
                        return
                    }
                }
                // While the channel is busy, no calling screen opens, but the dialog is still
                // dismissed below.
                if (!VoiceCallStartEngine.isChannelBusy) {
                    val voiceCallParams = VoiceCallParams()
                    // The source, empty timestamp, answer flags and call type are fixed; only the
                    // call id, remote id and caller flag come from the call info.
                    voiceCallParams.src = "answerApi"
                    voiceCallParams.callId = callInfo?.callId
                    voiceCallParams.remoteId = callInfo?.other?.uid
                    voiceCallParams.isCaller = callInfo?.isCaller ?: false
                    voiceCallParams.serverTimeStamp = ""
                    voiceCallParams.isAutoAnswer = false
                    voiceCallParams.isCalling = false
                    voiceCallParams.voiceCallType = 0
                    VoiceCallingActivity.startCalling(
                        AppManager.getInstance().currentActivity,
                        callInfo?.other,
                        voiceCallParams
                    )
                }
                //2、消失
                dismiss()
            }
        }
    }
}
