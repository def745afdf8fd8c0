/*
 * A post-call dialog that lets the user rate a finished voice call as good or bad, or close it. It
 * also offers a button to keep chatting. setEvaluationData must supply the call data before the
 * dialog is shown, because loadData and setupViews read it. Rating clicks go through onClick into
 * submitAppraisal, which sends the rating request and logs analytics. The chat button opens the
 * chat at once for a followed or matched user. Otherwise it sends a greeting, by one of two paths
 * depending on verification, then opens the chat and dismisses after an 800 ms delay.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.ChatParams
import com.live.honey.bean.Relationship
import com.live.honey.bean.User
import com.live.honey.bean.im.alert.VoiceCallEvaluationData
import com.live.honey.databinding.DialogVoiceCallEvaluationLayoutBinding
import com.live.honey.live.request.VoiceCallAppraiseRequest
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.guild.api.SendAiGreetRequest
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceCallEvaluationDialogFragment() :
        AbstractBaseDialogFragment<DialogVoiceCallEvaluationLayoutBinding>(
            DialogVoiceCallEvaluationLayoutBinding::inflate
        ),
        View.OnClickListener {

    /**
     * Set only through setEvaluationData. When it is null, loadData dismisses the dialog and the
     * submit and greeting paths return early.
     */
    private var callEvaluationData: VoiceCallEvaluationData? = null
    /**
     * 1 means praise and 2 means bad. Its initial value is 0, and updateRatingSelection treats any
     * value other than 1 as bad. Closing passes 0 straight to submitAppraisal without storing it
     * here.
     */
    private var appraiseType = 0

    /**
     * Runs only after the server say-hi request succeeds. It sends greetMessageText as a type 1 IM
     * message to the call partner. The success toast at the end shows at once, before the delayed
     * chat opens.
     */
    private fun sendGreetMessage() {
        if (callEvaluationData?.user == null) {
            return
        }
        val data = TableIMData.Builder().setType(1).setContent(callEvaluationData?.greetMessageText).build()
        MessageSendHelper.sendUserMessage(callEvaluationData?.user?.uid, callEvaluationData?.user, data, true, null, "1", "1")

        // Open the chat shortly after the greeting has been sent
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main) {
                delay(800)
            }
            // The dialog may have been dismissed or detached during the delay, and openChat needs
            // a context, so both states are checked again.
            if (this@VoiceCallEvaluationDialogFragment.isShowing && this@VoiceCallEvaluationDialogFragment.isAdded) {
                openChat(callEvaluationData?.user)
                dismiss()
            }
        }
        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
    }

    /**
     * Greeting path for unverified users. Nothing happens on failure beyond the base callback, so
     * the dialog stays open.
     */
    private fun requestGreet() {
        val uid = callEvaluationData?.user?.uid
        if (!uid.isNullOrEmpty()) {
            VoiceCallRepository.voiceCallSaiHi(uid, object: RequestCallback<BaseApiBean>() {
                override fun onError(errorCode: Int, message: String?) {
                    super.onError(errorCode, message)
                }

                override fun onSuccess(code: Int, bean: BaseApiBean?) {
                    super.onSuccess(code, bean)
                    sendGreetMessage()
                }

            }, 3)
        }
    }

    /**
     * Back and outside taps cannot close the dialog. It leaves only through the close-rating, chat
     * or greeting paths that call dismiss.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * 295 dp wide, with the height wrapping its content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns early when detached. The selected button gets typeface style 6 and the other gets 3.
     * With appraiseType 0, the bad button would show as selected.
     */
    fun updateRatingSelection() {
        val context = context ?: return
        if (appraiseType == 1) {
            mViewBinding.praiseBtn.isSelected = true
            mViewBinding.badBtn.isSelected = false

            mViewBinding.praiseBtn.switchTypeface(context, 6)
            mViewBinding.badBtn.switchTypeface(context, 3)
        } else {
            mViewBinding.praiseBtn.isSelected = false
            mViewBinding.badBtn.isSelected = true

            mViewBinding.badBtn.switchTypeface(context, 6)
            mViewBinding.praiseBtn.switchTypeface(context, 3)
        }
    }

    /**
     * Maps 1 to "good" and 2 to "bad". Every other value, including the close value 0, becomes
     * "close".
     */
    private fun reportAppraisal(evaluationType: Int) {
        val score = when (evaluationType) {
            1 -> "good"
            2 -> "bad"
            else -> "close"
        }
        VoiceCallReport.reportCallReview(callEvaluationData?.user?.identify, callEvaluationData?.user?.uid, callEvaluationData?.callId, score)
    }

    private fun submitAppraisal(evaluationType: Int) {
        if (callEvaluationData == null) return

        // The request is held by this fragment. reportAppraisal at the end runs right after the
        // request is issued, without waiting for its result, so the review is logged even when the
        // request fails.
        VoiceCallAppraiseRequest(callEvaluationData?.callId, evaluationType).holdBy(this).execute(object : RequestCallback<BaseApiBean?>() {
            override fun onError(errorCode: Int, message: String?) {
                super.onError(errorCode, message)
                // A failed close re-enables the close button that onClick disabled, so the user
                // can try again. Failed ratings leave the UI as it is.
                if (evaluationType == 0 && this@VoiceCallEvaluationDialogFragment.isAdded) {
                    mViewBinding.closeIv.isEnabled = true
                }
            }

            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                if (evaluationType == 0) {
                    // For close, the dialog dismisses only after the server accepts the rating,
                    // and only if it is still showing.
                    if (!this@VoiceCallEvaluationDialogFragment.isShowing || !this@VoiceCallEvaluationDialogFragment.isAdded) {
                        return
                    }
                    dismiss()
                } else {
                    // The toast shows even if the dialog is already gone. The button-hiding after
                    // it runs only while the dialog is attached and showing.
                    Toaster.show(UIUtil.getString(R.string.text_voice_call_evaluation_succ_tips))
                    if (!this@VoiceCallEvaluationDialogFragment.isAdded || !this@VoiceCallEvaluationDialogFragment.isShowing) {
                        return
                    }

                    // Hiding both rating buttons and showing the success views stops the user from
                    // rating twice.
                    mViewBinding.praiseBtn.visibility = View.GONE
                    mViewBinding.badBtn.visibility = View.GONE
                    mViewBinding.evaluationSuccessIcon.visibility = View.VISIBLE
                    mViewBinding.evaluationSuccessText.visibility = View.VISIBLE
                }
            }
        })

        reportAppraisal(evaluationType)
    }

    /**
     * Greeting path for verified users. A Failed result is ignored, leaving the dialog open.
     */
    private fun sendAiGreet() {
        val uid = callEvaluationData?.user?.uid
        if (uid.isNullOrEmpty()) return
        lifecycleScope.launch {
            when (val result = SendAiGreetRequest(uid).execute2(this@VoiceCallEvaluationDialogFragment)) {
                is ResultData.Success -> {
                    Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
                    // Same as the delayed open in sendGreetMessage: wait 800 ms, then open the
                    // chat and dismiss only if the dialog is still showing and attached.
                    lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                        withContext(Dispatchers.Main) {
                            delay(800)
                        }
                        if (this@VoiceCallEvaluationDialogFragment.isShowing && this@VoiceCallEvaluationDialogFragment.isAdded) {
                            openChat(callEvaluationData?.user)
                            dismiss()
                        }
                    }
                }

                is ResultData.Failed -> {
                }
            }
        }
    }

    /**
     * Must be called before the dialog's views are set up, since loadData and setupViews read the
     * stored data.
     */
    fun setEvaluationData(data: VoiceCallEvaluationData?) {
        callEvaluationData = data
    }

    private fun openChat(user: User?) {
        ChatActivity.start(context, ChatParams.Builder().user(
            User.wrap(user?.uid, user?.nickname, user?.avatar)
        ).build())
    }

    private fun handleChatClick(view: View) {
        // A null relationShip counts as 0 and a null isMatch counts as false. Either a followed
        // relationship or a match lets the user chat directly.
        var hasChatRelationship = Relationship.isFollowed(callEvaluationData?.relationShip ?: 0) || (callEvaluationData?.isMatch ?: false)
        if (hasChatRelationship) {
            openChat(callEvaluationData?.user)
            VoiceCallReport.reportKeepChatClick("chat")
            dismiss()
        } else {
            // This branch does not dismiss. The greeting paths dismiss only after they succeed.
            if (SimpleUser.isVerified()) {
                sendAiGreet()
            } else {
                requestGreet()
            }
            VoiceCallReport.reportKeepChatClick("sayhi")
        }
    }

    override fun loadData() {
        callEvaluationData?.let {
            ImgLoadUtil.loadIntoView(this, mViewBinding.backgroundView, it.bgUrl, UIUtil.dpToPx(16))
            AvatarProxy.setAvatarUrl(this, mViewBinding.avatarView, it.user?.avatar)

            mViewBinding.userNameText.text = BidiFormatter.wrapWithDefaultFormatter(it.user?.nickname.orEmpty())
            // The chat views become visible only when callDuration is at least 60. Otherwise they
            // keep the layout's default visibility.
            if (it.callDuration >= 60) {
                mViewBinding.chatViewsGroup.visibility = View.VISIBLE
            }
            mViewBinding.callDurationText.text = UIUtil.getFormattedString(
                R.string.call_end_text_with_args,
                DateUtil.formatDurationMs(it.callDuration)
            )
        } ?: run {
            dismiss()
        }
    }

    override fun onClick(v: View) {
        // Ignores clicks that arrive after the dialog is detached or dismissed.
        if (!isAdded || !isShowing) return
        when (v.id) {
            R.id.praise_btn -> {
                appraiseType = 1
                updateRatingSelection()
                submitAppraisal(evaluationType = appraiseType)
            }

            R.id.bad_btn -> {
                appraiseType = 2
                updateRatingSelection()
                submitAppraisal(evaluationType = appraiseType)
            }

            R.id.closeIv -> {
                // Disabled so repeated taps cannot send duplicate close requests while one is
                // pending. Only a failed close re-enables it.
                mViewBinding.closeIv.isEnabled = false
                submitAppraisal(evaluationType = 0)
            }

            else -> {}
        }
    }

    override fun layoutId(): Int = R.layout.dialog_voice_call_evaluation_layout

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.praiseBtn.setOnClickListener(this)
        mViewBinding.badBtn.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        // Throttled so quick repeat taps do not send several greetings.
        mViewBinding.chatIv.setOnThrottledClickListener {
            handleChatClick(it)
        }
        // Logs the shown event once the views are set up, even when the user's identify value is
        // null.
        VoiceCallReport.reportCallReviewShown(callEvaluationData?.user?.identify)
    }
}
