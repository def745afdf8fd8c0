/*
 * Shows a full-screen waiting dialog while a say-hi match is pending, reacting to ImSayHi events
 * from the event bus. A match event (subType 1) plays a sound, sends a greeting message, then
 * opens the chat about 800 ms later and closes the dialog; subType 2 swaps the matching view for
 * an empty-result view. A self-rescheduling handler animates trailing dots on the title until the
 * view is destroyed. Setup registers the event subscriber and starts the handler, onDestroyView
 * undoes both, and onStop reports the waiting status to the repository.
 */
package com.live.honey.module.voice.dialog

import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.ChatParams
import com.live.honey.bean.User
import com.live.honey.bean.im.reddot.ImSayHi
import com.live.honey.databinding.DialogVoiceCallMemberWaitingBinding
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.toast.Toaster
import com.welvavik.core.xwebview.UIHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SayHiWaitingDialog : AbstractBaseDialogFragment<DialogVoiceCallMemberWaitingBinding>(DialogVoiceCallMemberWaitingBinding::inflate), View.OnClickListener {
    /**
     * Held so onDestroyView can drop its pending messages; otherwise ticks would keep touching the
     * title after the view is gone.
     */
    private var updateHandler: UpdateUIHandler? = null
    private var subtitle: String? = ""

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Paired with the unregister in onDestroyView; without it onEventImSayHi never receives
        // events.
        BaseEventSubscriber.register(this)
        mViewBinding.backIv.setOnClickListener(this)
        mViewBinding.voiceCallBtn.setOnClickListener(this)
        // The first tick fires after 500 ms, and each later tick is scheduled by the handler
        // itself.
        updateHandler = UpdateUIHandler(mViewBinding.titleTv).also {
            it.sendEmptyMessageDelayed(0, 500)
        }
        initData()
    }

    private fun initData() {
        mViewBinding.run {
            dialogTitleTv.text = UIUtil.getString(R.string.text_saihi_title)
            descTv.text = subtitle
            voiceCallBtnTv.text = UIUtil.getString(R.string.text_saihi_btn)
            resultDescTv.text = UIUtil.getString(R.string.text_saihi_fail_desc)
            context?.let {
                voiceCallPhone.background = AppCompatResources.getDrawable(it, R.drawable.icon_32_pt_tab_bar_msg)
            }
            payTagTv.visibility = View.GONE
            svgaIv.startSVGAAnim("saihi_matching_svga.svga", 0)
        }
    }

    /**
     * Runs on the main thread because both branches touch views; a null event or any subType other
     * than 1 or 2 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImSayHi(imSayHi: ImSayHi?) {
        if (imSayHi != null && imSayHi.subType == 1) {
            MediaPlayerUtil.play("saihi_match_succ.mp3", false)
            sendGreetingMessage(imSayHi)
        } else if (imSayHi != null && imSayHi.subType == 2) {
            mViewBinding.run {
                resultEmptyView.visibility = View.VISIBLE
                matchingView.visibility = View.GONE
            }
        }
    }

    private fun sendGreetingMessage(imSayHi: ImSayHi?) {
        val saihiData = TableIMData.Builder().setType(1).setContent("\uD83D\uDC4B").build()
        MessageSendHelper.sendUserMessage(imSayHi?.user?.uid, imSayHi?.user, saihiData!!, updateUser = true, communityTabId = "1", recommendTabId = "1")
        // The launch does not block, so the toast below appears at once, while the chat opens only
        // after the 800 ms delay.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main) {
                delay(800)
            }
            // The dialog may be closed during the delay (for example, by the back button), so chat
            // opening and dismissal are skipped unless it is still shown and attached.
            if (isShowing && isAdded) {
                openChat(imSayHi)
                dismiss()
            }
        }
        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
    }

    private fun openChat(imSayHi: ImSayHi?) {
        // The chat user is rebuilt from uid, nickname and avatar; if the event has no user, all
        // three are passed as null.
        ChatActivity.start(context, ChatParams.Builder().user(User.wrap(imSayHi?.user?.uid, imSayHi?.user?.nickname, imSayHi?.user?.avatar)).build())
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getDim(): Float {
        return 1.0F
    }

    override fun layoutId(): Int {
        return R.layout.dialog_voice_call_member_waiting
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backIv -> {
                if (isShowing && isAdded) dismiss()
            }

            R.id.voiceCallBtn -> {
                if (isShowing && isAdded) {
                    WalletActivity.start(context)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        mViewBinding.svgaIv.stopAnimCompletely()
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
        MediaPlayerUtil.release("SaiHiWaitingDialog:onDestroyView")
        // removeCallbacksAndMessages(null) clears every pending message and callback, not only
        // what = 0, so no tick runs after this point.
        updateHandler?.removeMessages(0)
        updateHandler?.removeCallbacksAndMessages(null)
        updateHandler = null
    }

    //保证当客户端关闭时挂断接口
    override fun onStop() {
        // onStop also runs when the app goes to the background, not just on dismissal, so this
        // status call is made every time the dialog stops.
        super.onStop()
        VoiceCallRepository.saiHiWaiting(memberStatus = 1)
    }

    // Animates the "matching" title by appending up to three dots every 500 ms
    class UpdateUIHandler(titleView: TextView) : UIHandler<TextView>(titleView) {
        /**
         * Trace from 1: ticks append a dot at counts 1, 2 and 3, reaching 4; the next tick resets
         * the text and sets the count to 0 and then 1, so three dots are added between resets.
         */
        private var dotCount = 1
        override fun handleMessage(msg: Message) {
            // This returns before rescheduling, so the loop stops for good once the view reference
            // is gone.
            if (getReference() == null || msg.what != 0) return
            if (dotCount > 3) {
                dotCount = 0
                getReference()?.text = UIUtil.getString(R.string.text_matching)
            } else getReference()?.append(".")
            dotCount++
            sendEmptyMessageDelayed(0, 500)
        }
    }

    companion object
}
