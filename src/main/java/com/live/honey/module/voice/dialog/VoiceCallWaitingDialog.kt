/*
 * Full-screen, non-cancelable dialog shown while a voice call is being matched. It starts the
 * waiting request and the ringtone, animates the title with dots, and wires the mute, speaker and
 * hang-up buttons; it can also hand the wait over to a floating window. The companion show()
 * creates it only when no showing instance exists, and setCallInfo must run before setupViews
 * reads hintText. Event-bus subscriptions are registered in setupViews and unregistered in
 * onDestroyView. CallEvent type 6 marks the call as started, a background switch can open the
 * float window, and a dismiss event closes both.
 */
package com.live.honey.module.voice.dialog

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.bean.event.ForegroundChangeEvent
import com.live.honey.databinding.DialogVoiceCallWaitingBinding
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.panel.GlobalPanel
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.event.CallEvent
import com.live.honey.module.voice.event.VoiceCallWaitingDismissEvent
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.FloatPermissionChecker
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.HoneyBubblePopupWindow
import com.welvavik.core.app.AppContext
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.welvavik.core.xwebview.UIHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceCallWaitingDialog : AbstractBaseDialogFragment<DialogVoiceCallWaitingBinding>(DialogVoiceCallWaitingBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * 展示等待通话弹窗
         * @param activity 展示此弹窗的activity
         * @param hintText 提示语
         * @param autoStart 为true时不展示缩小提示
         */
        fun show(activity: FragmentActivity?, hintText: String?, autoStart: Boolean? = false) {
            // If the activity is not alive, the call returns silently; the !! on the next
            // statement assumes this check has already rejected a null activity.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return
            }

            val fragment = FragmentUtils.findFragment(activity!!.supportFragmentManager, VoiceCallWaitingDialog::class.java)
            val fragmentDialog = if (fragment is VoiceCallWaitingDialog) fragment else null
            // A new dialog is created only when none is found, or the found one is detached or not
            // showing. Otherwise the call does nothing, and the new hintText and autoStart values
            // are dropped.
            if (fragmentDialog == null || !fragmentDialog.isAdded || !fragmentDialog.isShowing) {
                val dialog = VoiceCallWaitingDialog()
                dialog.setCallInfo(hintText, autoStart)
                dialog.show(activity)
            }
        }
    }

    private var hintText: String? = null
    private var autoStart: Boolean = false
    /**
     * Created in setupViews and cleared in onDestroyView, so no posted messages outlive the view.
     */
    private var uiHandler: UpdateUIHandler? = null
    /**
     * Set by onEventCalling on type 6. It suppresses the 5-second tip and makes onDestroyView skip
     * resetAudioState.
     */
    private var callStarted = false
    private var tipPanel: GlobalPanel? = null

    override fun getDim(): Float = 1f

    /**
     * Back press and outside touches cannot close the dialog, so it closes only through the finish
     * button, the float-window handoff or the dismiss event.
     */
    override fun getCancelable(): Boolean = false

    override fun getWidthAndHeight() = intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun layoutId(): Int = R.layout.dialog_voice_call_waiting

    override fun setupViews(v: View, savedInstanceState: Bundle?) {
        super.setupViews(v, savedInstanceState)

        // Registered before the views are set up so call events arrive while the dialog shows;
        // this is paired with the unregister in onDestroyView.
        BaseEventSubscriber.register(this)
        mViewBinding.bottomOperateView.bottomBackground.visibility = View.VISIBLE
        mViewBinding.bottomOperateView.divider.visibility = View.VISIBLE
        mViewBinding.bottomOperateView.bottomHint.visibility = View.VISIBLE
        //按钮点击事件
        mViewBinding.bottomOperateView.muteBtn.setOnClickListener(this)
        mViewBinding.bottomOperateView.speakerBtn.setOnClickListener(this)
        mViewBinding.bottomOperateView.finishBtn.setOnClickListener(this)
        mViewBinding.matchingMimIv.setOnClickListener(this)
        //设置标题、播放svga动画
        mViewBinding.descText.text = hintText
        mViewBinding.svgaAnimation.startSVGAAnim("voice_call_waiting.svga", 0)
        uiHandler = UpdateUIHandler(mViewBinding.titleTv)
        // Starts the dot animation: message 0 re-posts itself every 500 ms until it is removed.
        uiHandler?.sendEmptyMessageDelayed(0, 500)
        //设置按钮状态
        setMicrophoneState(!ConnectionUtil.getInstance().isPublishEnabled)
        setSpeakerState(ConnectionUtil.getInstance().isSpeakerOn)
        //开始等待匹配并播放等待铃声
        if (!ScreenVoiceFloatManager.getInstance().isHidden) {
            // Paired with callWaiting(null, 1) in onDestroyView.
            VoiceCallRepository.callWaiting(this, 0)
            ScreenVoiceFloatManager.getInstance().hidden = true
            MediaPlayerUtil.play("sound_call.mp3", true, "VoiceCallWaitingDialog:onViewCreated")
            //上报开始匹配
            MessageReport.instance.send("show_voicecall_matching")
        }

        // After 5 s the coroutine shows a bubble tip under the minimize icon. It only does so if
        // autoStart is off, no call has started, and the dialog is still added and showing with a
        // live activity. The withContext block always yields true once the delay finishes, and
        // lifecycleScope cancels the wait if the dialog is destroyed first.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            val result = withContext(Dispatchers.Main) {
                delay(5 * 1000)
                true
            }
            if (result && !autoStart && !callStarted && isAdded && isShowing && activity != null && !requireActivity().isFinishing) {
                tipPanel = GlobalPanel(requireActivity())
                    .setAnchorView(mViewBinding.matchingMimIv)
                    .setBackgroundColor(UIUtil.getColor(R.color.white))
                    .setTextColor(UIUtil.getColor(R.color.color_161822))
                    .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
                    .setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(0), UIUtil.dpToPx(8), UIUtil.dpToPx(8))
                    .setText(UIUtil.getString(R.string.text_matching_min_tips))
                    .buildPopup()
                    .show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Any float view is closed whenever the dialog becomes visible, so the two never show at
        // once.
        ScreenVoiceFloatManager.getInstance().closeFloatView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //未转入浮窗时结束等待并释放铃声
        if (!ScreenVoiceFloatManager.getInstance().isMatchingMode) {
            VoiceCallRepository.callWaiting(null, 1)
            ScreenVoiceFloatManager.getInstance().hidden = false
            MediaPlayerUtil.release("VoiceCallWaitingDialog:onDestroyView")
            // Audio state is reset only when no call was connected, so a connected call keeps its
            // audio settings.
            if (!callStarted) {
                // 控制音频发送和播放
                ConnectionUtil.getInstance().resetAudioState()
            }
        }
        BaseEventSubscriber.unregister(this)
        // Clearing every pending message stops the dot loop; nulling the field keeps later call
        // events from posting to it.
        uiHandler?.removeMessages(0)
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null

        // The tip may still be showing, or was never created; either way it is released here.
        tipPanel?.release()
        tipPanel = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish_btn -> {
                // Guards against dismissing twice or dismissing a detached dialog.
                if (isShowing && isAdded) {
                    dismiss()
                }
            }

            R.id.mute_btn -> {
                // Example: if publishing was true, it becomes false, the button gets isSelected =
                // true, and the microphone-on toast resource is shown.
                val result = ConnectionUtil.getInstance().isPublishEnabled
                ConnectionUtil.getInstance().setPublishEnabled(!result)
                setMicrophoneState(result)
                //toast
                Toaster.show(if (result) R.string.text_microphone_on_toast else R.string.text_microphone_off_toast)
            }

            R.id.speaker_btn -> {
                // The speaker flag is stored and the audio route is switched, both to the negated
                // value. The button shows the new value while the toast depends on the old one.
                val result = ConnectionUtil.getInstance().isSpeakerOn
                ConnectionUtil.getInstance().setSpeakerOn(!result)
                ConnectionUtil.getInstance().switchSpeaker(!result)
                setSpeakerState(!result)
                //toast
                Toaster.show(if (result) R.string.text_speaker_off_toast else R.string.text_speaker_on_toast)
            }

            R.id.matching_mim_iv -> {
                requestFloatPermission()
            }
        }
    }

    /**
     * 设置等待界面传入的信息
     */
    fun setCallInfo(hintText: String?, autoStart: Boolean?) {
        this.hintText = hintText
        // A null autoStart is treated as false, so the tip is shown.
        this.autoStart = autoStart ?: false
    }

    /**
     * 更新麦克风按钮状态
     * @param isOpen true麦克风开启中，false麦克风已关闭
     */
    private fun setMicrophoneState(isOpen: Boolean) {
        mViewBinding.bottomOperateView.muteBtn.isSelected = isOpen
        mViewBinding.bottomOperateView.muteText.text =
            UIUtil.getString(if (isOpen) R.string.text_microphone_on else R.string.text_microphone_off)
    }

    /**
     * 更新扬声器按钮状态
     * @param isOpen true扬声器开启中，false扬声器已关闭
     */
    private fun setSpeakerState(isOpen: Boolean) {
        mViewBinding.bottomOperateView.speakerBtn.isSelected = isOpen
        mViewBinding.bottomOperateView.speakerText.text =
            UIUtil.getString(if (isOpen) R.string.text_speaker_on else R.string.text_speaker_off)
    }

    /**
     * 请求悬浮窗权限
     */
    private fun requestFloatPermission() {
        //上报开始匹配
        VoiceCallReport.reportCallKeep("matching")
        // The weak reference lets the permission callback skip work if the dialog has been
        // collected before permission is granted.
        val weakReference = WeakReference(this)
        FloatPermissionChecker.requestOverlayPermission(activity, object : FloatPermissionChecker.PermissionCallback {
            override fun onPositive() {
            }

            override fun onNegative() {
            }

            override fun hasPermission() {
                weakReference.get()?.let {
                    // The dialog must still be attached and not being removed. The float window is
                    // shown before dismiss, so the float exists when onDestroyView runs.
                    if (it.isAdded && !it.isRemoving) {
                        // 展示浮窗
                        it.showFloatWindow()
                        // 关闭等待界面
                        it.dismiss()
                    }
                }
            }
        })
    }

    /**
     * 展示指定需要类型的浮窗
     */
    private fun showFloatWindow() {
        // Passes the stored hintText so the float window shows the same hint as the dialog.
        ScreenVoiceFloatManager.getInstance().show(1, null, hintText)
    }

    /**
     * 建立连接成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCalling(event: CallEvent?) {
        val type = event?.message?.type
        // Only type 6 is handled: the success image appears, the dot loop stops, and message 1
        // immediately switches the title.
        if (type == 6) {
            callStarted = true
            mViewBinding.matchSuccessImage.visibility = View.VISIBLE
            uiHandler?.removeMessages(0)
            uiHandler?.sendEmptyMessageDelayed(1, 0)
        }
    }

    /**
     * 监听前后台回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForegroundChange(event: ForegroundChangeEvent) {
        val powerManager = AppContext.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // Reacts only when the app goes to the background while the screen is interactive, so
        // turning the screen off does not open the float window.
        if (!event.isAppOnForeground && powerManager.isInteractive) {
            val storeKey = SPUtils.getInstance().getBoolean("KEY_HOME_LAUNCH_APP1", true)
            val permission = FloatPermissionChecker.checkOverlayPermission(AppManager.getInstance().getCurrentActivity())
            // The float window opens only if the checker returns 1 and the preference is true; the
            // preference defaults to true when unset.
            if (permission == 1 && storeKey) {
                // 展示浮窗
                showFloatWindow()
            }
        }
    }

    /**
     * 收到关闭匹配页面和匹配浮窗的事件
     *
     * @param voiceCallWaitingDismissEvent event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoiceCallWaitingDismiss(voiceCallWaitingDismissEvent: VoiceCallWaitingDismissEvent?) {
        // The float window is hidden at once, but the dialog closes after a 1 s delay, and only if
        // it is still added and showing then.
        ScreenVoiceFloatManager.getInstance().hideFloat()
        //同时一并收一下，当面前弹窗
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            val result = withContext(Dispatchers.Main) {
                delay(1000)
                true
            }
            if (result && isAdded && isShowing) {
                dismiss()
            }
        }
    }

    /**
     * 处理UI更新消息的Handler
     */
    class UpdateUIHandler(textView: TextView) : UIHandler<TextView>(textView) {
        /**
         * Counts the steps since the title was last reset.
         */
        private var index = 1

        override fun handleMessage(msg: Message) {
            // If the referenced text view is gone, the message is dropped without re-posting,
            // which ends the loop.
            val textView = getReference() ?: return
            when (msg.what) {
                0 -> {
                    // Trace from index 1: the ticks at 1, 2 and 3 each append a dot. At 4 the text
                    // resets and index becomes 0, then 1 after the increment, so the cycle takes 2
                    // s.
                    if (index > 3) {
                        index = 0
                        textView.text = UIUtil.getString(R.string.text_matching)
                    } else {
                        textView.append(".")
                    }
                    index++
                    sendEmptyMessageDelayed(0, 500)
                }

                // By the time this message arrives, onEventCalling has already removed message 0,
                // so the dots cannot overwrite this text.
                1 -> {
                    //显示匹配成功
                    textView.text = UIUtil.getString(R.string.text_matched)
                }
            }
        }
    }

}
