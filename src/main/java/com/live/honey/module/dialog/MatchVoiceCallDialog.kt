/*
 * Shows a non-cancelable, vibrating prompt from MatchVoiceCallData and, on confirm, asks
 * VoiceCallRepository to start call waiting. Confirm is refused with a toast while ConnectManager
 * reports being in a room or VoiceCallStartEngine is already calling, and the dialog then stays
 * open. The request result decides the next dialog: success opens VoiceCallWaitingDialog. Failure
 * opens EditProfileAlbumDialog for code 20008 or falls back to the default error handling. Both
 * outcomes are reported through MessageReport and dismiss this dialog.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.bean.call.CallWaitingBean
import com.live.honey.bean.im.alert.MatchVoiceCallData
import com.live.honey.databinding.DialogMatchVoiceCallLayoutBinding
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.message.MessageReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.dialog.EditProfileAlbumDialog
import com.live.honey.module.voice.dialog.VoiceCallWaitingDialog
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.VibrateUtils

/**
 * 匹配语音通话弹窗
 */
class MatchVoiceCallDialog : AbstractBaseDialogFragment<DialogMatchVoiceCallLayoutBinding>(
    DialogMatchVoiceCallLayoutBinding::inflate
), View.OnClickListener {

    /**
     * Read once by initData during setupViews, so it must be assigned before the dialog is shown;
     * cleared in onDestroyView.
     */
    var voiceCallData: MatchVoiceCallData? = null

    override fun getWidthAndHeight() = intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getDim() = 0.6f

    override fun layoutId() = R.layout.dialog_match_voice_call_layout

    override fun getCancelable() = false

    override fun setupViews(viewRoot: View, savedInstanceState: Bundle?) {
        super.setupViews(viewRoot, savedInstanceState)
        mViewBinding.confirmBtn.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        initData()
        MessageReport.instance.send("show_waiting_popup")
    }

    private fun initData() {
        OriginImageLoader.origin(this, mViewBinding.iconIv, voiceCallData?.photo)
        mViewBinding.titleTv.text = voiceCallData?.title
        mViewBinding.subTitleTv.text = voiceCallData?.subTitle
        mViewBinding.confirmBtn.text = voiceCallData?.buttonText
        // VibrateUtils takes milliseconds, so each display gives a 70 ms buzz.
        VibrateUtils.vibrate(70)
    }

    override fun onClick(view: View) {
        if (!isShowing || !isAdded) return
        when (view.id) {
            R.id.confirmBtn -> {
                if (ConnectManager.getConnectManager().isInRoom) {
                    Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call))
                    return
                }
                if (VoiceCallStartEngine.isCalling) {
                    Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
                    return
                }
                requestVoiceCall()
            }

            R.id.closeIv -> {
                dismiss()
            }
        }
    }

    fun requestVoiceCall() {
        VoiceCallRepository.callWaiting(
            this,
            0,
            object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(code: Int, data: CallWaitingBean?) {
                    super.onSuccess(code, data)
                    // The response can arrive after the user has closed the dialog. This check
                    // keeps a late response from opening follow-up dialogs or reporting on a
                    // detached fragment, where activity would be null.
                    if (isShowing && isAdded) {
                        VoiceCallWaitingDialog.show(activity, data?.desc)
                        MessageReport.instance.reportVoiceCallWaiting(1, 2)
                        dismiss()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    if (isShowing && isAdded) {
                        // 需要先完善资料
                        if (code == 20008) {
                            EditProfileAlbumDialog.show(activity, message)
                        } else {
                            super.onError(code, message)
                        }
                        MessageReport.instance.reportVoiceCallWaiting(0, 2)
                        dismiss()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; a later setupViews on the same instance would render empty texts
        // unless the data is set again.
        voiceCallData = null
    }
}
