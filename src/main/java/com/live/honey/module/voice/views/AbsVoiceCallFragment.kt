/*
 * Base fragment for a voice call screen: it reads the call parameters and remote user from its
 * arguments, hands them to the presenter, and drives a call state machine. Each state change
 * records the state type, activates the matching state object, rebinds the in-call views, resyncs
 * the mic and speaker controls, and sends the state name through ConnectionUtil. Timer ticks, chat
 * messages, crystal tasks, the follow tip and network status updates each redraw their own part of
 * the call UI. Back press, minimize and going to the background can swap the screen for a floating
 * window. onCreate must parse arguments before initOnCreateView copies them into the presenter,
 * and onDestroyView and onDetach undo the registrations and state.
 */
package com.live.honey.module.voice.views

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.scrollToEnd
import com.lanritia.eventext.base.BaseEventSubscriber
import com.lanritia.linkcore.media.AudioVolumeWeight
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.AbsLiveComponentMVPFragment
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.User
import com.live.honey.bean.call.CallInfoBean
import com.live.honey.bean.call.CrystalTaskData
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.bean.event.ForegroundChangeEvent
import com.live.honey.bean.im.MessageBody
import com.live.honey.live.base.component.RootComponent
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.connection.VoiceCallStatusReportManager
import com.live.honey.module.main.LinkStatusReport
import com.live.honey.module.main.StarImStatusViewModel
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.me.ui.PersonalInfoActivity
import com.live.honey.module.me.ui.ProfileParams
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.panel.GlobalPanel
import com.live.honey.module.notification.NotificationUtil
import com.live.honey.module.voice.VoiceCallMessageManager
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.VoiceCallTimeHelper
import com.live.honey.module.voice.adapter.VoiceCallChatAdapter
import com.live.honey.module.voice.contract.AbsVoiceCallPresenter
import com.live.honey.module.voice.contract.IVoiceCallContract
import com.live.honey.module.voice.contract.IVoiceCallingView
import com.live.honey.module.voice.contract.VoiceCallViewHolder
import com.live.honey.module.voice.listener.TimerUpdateListener
import com.live.honey.module.voice.listener.VoiceCallMessageUpdateListener
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.state.CallStateContext
import com.live.honey.module.voice.state.CallingState
import com.live.honey.module.voice.state.ConnectedState
import com.live.honey.module.voice.state.ConnectingState
import com.live.honey.module.voice.state.FinishedState
import com.live.honey.module.voice.state.IncomingCallState
import com.live.honey.module.voice.state.base.CallState
import com.live.honey.util.FloatPermissionChecker
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.view.HoneyBubblePopupWindow
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.widget.imagepicker.ViewLargerImageActivity
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.app.AppContext
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Generic over presenter, view contract, view holder and binding. Subclasses supply the state
 * context through createCallStateContext, and hangUp delegates ending the call to onCancelSucceed.
 * Every view access goes through viewHolder with safe calls, so UI updates do nothing until it is
 * set.
 */
abstract class AbsVoiceCallFragment<P : AbsVoiceCallPresenter<V>, V : IVoiceCallingView, VH : VoiceCallViewHolder, B : ViewBinding>(
    bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : AbsLiveComponentMVPFragment<P, V, B>(bindingBlock), IVoiceCallContract.OnCancelCallSucceed, View.OnClickListener,
    TimerUpdateListener, VoiceCallMessageUpdateListener {

    /**
     * At most one follow tip exists; showCallMessage dismisses the old one first and onDestroyView
     * dismisses it on teardown.
     */
    private var followTipPanel: GlobalPanel? = null
    var viewHolder: VH? = null
    private var callRootComponent: RootComponent? = null
    /**
     * Looked up in initOnCreateView and shown or hidden by updateStatusNotice.
     */
    private var networkStatusView: View? = null

    /**
     * These values are copied from callParams in onCreate and are read-only from outside.
     */
    var remoteId: String? = null
        private set
    /**
     * Set to an empty string, not null, in onDestroy and onDetach.
     */
    var callId: String? = null
        private set
    var serverTimeStamp: String? = null
        private set
    /**
     * Passed to IncomingCallState when the INCOMING state is entered.
     */
    private var desc: String? = null
    var source: String? = null
        private set

    /**
     * Created in initCallState and cleared in finishCallAndExit and onDetach; while it is null,
     * setCallState returns without doing anything.
     */
    private var callStateContext: CallStateContext? = null
    var remoteUser: User? = null
        private set
    private var callParams: VoiceCallParams? = null
    /**
     * Written on a low-priority worker thread in onTimeUpdated and read on later ticks.
     */
    private var avatarBitmap: Bitmap? = null
    /**
     * Only read and set on the tick path, so a fragment starts at most one avatar load.
     */
    private var avatarLoadStarted = false
    /**
     * Set in a finally block on the worker, so ticks stop waiting even when the load throws or
     * returns null.
     */
    @Volatile
    private var avatarLoadDone = false

    /**
     * Set by showCallInfo and updateCrystalTask; holds the follow flag and crystal task, and is
     * what the floating window shows.
     */
    private var callInfo: CallInfoBean? = null

    /**
     * Reselects the call dispatcher on every access, but creates and attaches the root component
     * only once.
     */
    override val rootComponent: RootComponent get() {
        CmpDispatcher.setCurrentDispatcher("NAME_DISPATCHER_CALL")
        if (callRootComponent == null) {
            callRootComponent = RootComponent(activity)
            callRootComponent!!.attachToDispatcher(CmpDispatcher.obtain("NAME_DISPATCHER_CALL"))
        }
        return callRootComponent!!
    }

    /**
     * Adds the network status view to the status-bar padding list and the bottom layout to the
     * navigation-bar padding list. If the status view has not been looked up yet, it is simply
     * left out.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        val fakeStatusBarList = systemUiConfiguration.paddingStatusBarWindowInsetsViews
        val statusView = networkStatusView
        if (statusView != null) {
            fakeStatusBarList.add(statusView)
        }

        val noNavigationBarList = systemUiConfiguration.paddingNavigationBarWindowInsetsViews
        // Layouts without a bottom_layout view skip the navigation-bar padding.
        val bottomLayout: View? = mBinding.root.findViewById(R.id.bottom_layout)
        if (bottomLayout != null) {
            noNavigationBarList.add(bottomLayout)
        }
        return systemUiConfiguration
    }

    /**
     * A null result makes initCallState ask for INCOMING, but setCallState then returns at once,
     * so no state is ever entered.
     */
    abstract fun createCallStateContext(): CallStateContext?

    override fun initOnCreateView() {
        super.initOnCreateView()
        BaseEventSubscriber.register(this)
        // The presenter fields are filled from the values parsed in onCreate before start() is
        // called.
        getCallPresenter().targetUserId = remoteId
        getCallPresenter().callId = callId
        getCallPresenter().remoteUser = remoteUser
        getCallPresenter().isCaller = calling
        getCallPresenter().autoAnswered = autoAnswer
        getCallPresenter().callType = source
        getCallPresenter().start()
        // Records this call id globally before any state is entered.
        VoiceCallStartEngine.lastCallId = callId
        // Runs after the presenter has started, so the first state change already has a configured
        // presenter.
        initCallState()

        // Finish, speaker and mute buttons all go to onClick; buttons missing from the holder are
        // skipped.
        viewHolder?.apply {
            finishBtn?.setOnClickListener(this@AbsVoiceCallFragment)
            speakerBtn?.setOnClickListener(this@AbsVoiceCallFragment)
            muteBtn?.setOnClickListener(this@AbsVoiceCallFragment)
        }
        // Registers for timer ticks; onDestroyView removes the listener again.
        VoiceCallTimeHelper.addListener(this)

        val rootView = mBinding.root
        networkStatusView = rootView.findViewById<View>(R.id.im_status_network_view)
        networkStatusView?.setOnClickListener(this)
    }

    /**
     * Picks CALLING when the context reports the caller role, and INCOMING otherwise, including
     * when the context is null.
     */
    private fun initCallState() {
        val context = createCallStateContext()
        callStateContext = context
        if (context != null && context.isCaller) {
            setCallState(CallState.Type.CALLING)
        } else {
            setCallState(CallState.Type.INCOMING)
        }
    }

    /**
     * Runs after every state change but only binds once the context is connected (or absent), both
     * users are known and the calling holder exists. The remote user goes on the left and the
     * local user on the right.
     */
    private fun bindCallViews() {
        val stateContext = callStateContext
        // A null context passes this check; only an existing context that is not connected returns
        // early.
        if (stateContext != null && !stateContext.isConnectedState()) {
            return
        }
        if (SimpleUser.getUser() == null || remoteUser == null) {
            return
        }
        val callingHolder: VoiceCallingViewHolder = viewHolder?.callingHolder ?: return
        // These presenter calls depend on the current publish and speaker flags in ConnectionUtil.
        if (ConnectionUtil.getInstance().isPublishEnabled) {
            getCallPresenter().stopConnection()
        }
        if (!ConnectionUtil.getInstance().isSpeakerOn) {
            getCallPresenter().disconnectInBackground()
        }
        callingHolder.leftAvatar?.setOnClickListener(this)
        callingHolder.rightAvatar?.setOnClickListener(this)
        callingHolder.finishBtnCalling?.setOnClickListener(this)
        callingHolder.followButton?.setOnClickListener(this)
        AvatarProxy.setAvatar(this, callingHolder.leftAvatar, remoteUser)
        AvatarProxy.setAvatar(this, callingHolder.rightAvatar, SimpleUser.getUser())
        callingHolder.leftName?.text = remoteUser?.name
        callingHolder.rightName?.text = SimpleUser.getUser()?.name

        // Each bind sets the adapter and replaces the child click listener, so repeated binds do
        // not stack listeners.
        callingHolder.chatList?.adapter = chatAdapter
        chatAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = chatAdapter.getItem(position)
            if (view.id == R.id.button_layout) {
                if (item != null) {
                    VoiceCallReport.reportMessageButtonClick(item.src)
                    // Clicks on a disabled button are reported but do nothing else; the goto link
                    // opens only when it is non-empty.
                    if (item.canClick) {
                        if (!TextUtils.isEmpty(item.buttonGogo)) {
                            GotoHelper.openGoto(context, item.buttonGogo)
                        }
                        // this button type can only be clicked once
                        if (item.buttonType == 2) {
                            item.canClick = false
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            } else if (view.id == R.id.image_view) {
                // The large image opens with a save button, and only when a large image URL is
                // present.
                if (!TextUtils.isEmpty(item?.largeImage)) {
                    VoiceCallReport.send("click_call_pic")
                    ViewLargerImageActivity.startWithSaveButton(context, item?.largeImage, true)
                }
            }
        }
    }

    /**
     * On the first tick with no cached avatar, this starts a low-priority load and skips the
     * notification. The notification appears from the next tick after the load finishes. If the
     * loader returns null, the notification is shown without an avatar.
     */
    override fun onTimeUpdated(timeText: String) {
        // Ticks are ignored while the fragment is not alive or there is no remote user.
        if (isAlive() && remoteUser != null) {
            viewHolder?.callingHolder?.durationText?.text = timeText
            val bitmap = avatarBitmap
            if (bitmap == null && !avatarLoadDone) {
                // Ticks that arrive while the load is still running also return here without a
                // notification.
                if (!avatarLoadStarted) {
                    avatarLoadStarted = true
                    MoliveThreadUtils.execute(ThreadType.Low) {
                        try {
                            // remoteUser is read on the worker thread when the load runs.
                            avatarBitmap = UserImageLoader.avatarAsBitmap(this@AbsVoiceCallFragment, remoteUser?.avatar)
                        } finally {
                            avatarLoadDone = true
                        }
                    }
                }
                return
            }
            val notificationUtil = NotificationUtil.getInstance()
            // Each tick after the load refreshes the notification with the name, the time text and
            // the cached bitmap.
            notificationUtil.showCallNotification(
                AppContext.getContext(),
                2,
                remoteUser?.name,
                timeText,
                bitmap
            )
        }
    }

    /**
     * Only in the connecting or incoming states does this copy ConnectionUtil's mic and speaker
     * flags into the buttons.
     */
    private fun refreshConnectionStatus() {
        val context = callStateContext
        // Because && binds tighter than ||, this returns when there is no context or when the
        // state is neither connecting nor incoming.
        if (context == null || !context.isConnectingState() && !context.isIncomingCalling()) {
            return
        }
        val isPublishEnabled = ConnectionUtil.getInstance().isPublishEnabled
        updateMicUi(isPublishEnabled)
        val isSpeakerOn = ConnectionUtil.getInstance().isSpeakerOn
        updateSpeakerUi(isSpeakerOn)
    }

    /**
     * Shows msg as a bubble below the follow button. It is skipped when the fragment is not alive,
     * the button is missing or gone, or there is no activity.
     */
    fun showCallMessage(msg: String?) {
        if (!isAlive()) {
            return
        }
        val followButton = viewHolder?.callingHolder?.followButton ?: return
        if (followButton.visibility == View.GONE) return

        dismissFollowTip()
        val activity = this.activity ?: return
        followTipPanel = GlobalPanel(activity)
            .setAnchorView(followButton)
            .setTextColor(UIUtil.getColor(R.color.color_161822))
            .setTextSize(15f)
            .setBackgroundColor(UIUtil.getColor(R.color.white))
            .setContentWidth(UIUtil.dpToPx(280))
            .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
            .setBubbleMargins(UIUtil.dpToPx(15), UIUtil.dpToPx(5), UIUtil.dpToPx(15), UIUtil.dpToPx(0))
            .setText(msg)
            .buildPopup()
            .show()
        // Reported only after the popup has been shown.
        VoiceCallReport.send("show_call_follow_tips")
    }

    /**
     * Enabled from creation, so back press always goes to requestFloat instead of the default back
     * handling. It is added in onViewCreated and removed in onDestroyView.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requestFloat()
        }
    }

    /**
     * Reads the speaker flag, writes the opposite and redraws with the new value. The toast and
     * the report both use the old value: if the speaker was on, it is turned off, the speaker-off
     * toast shows and 1 is reported.
     */
    private fun toggleSpeaker() {
        val isOpen = ConnectionUtil.getInstance().isSpeakerOn
        ConnectionUtil.getInstance().setSpeakerOn(!isOpen)
        getCallPresenter().disconnectInBackground()
        updateSpeakerUi(!isOpen)
        Toaster.show(if (isOpen) R.string.text_speaker_off_toast else R.string.text_speaker_on_toast)
        MessageReport.instance.reportAction(
            "click_call_speaker",
            if (isOpen) 1 else 2
        )
    }

    /**
     * Sets the message listener and stores info even when info is null, but binds nothing unless
     * info and the state context both exist.
     */
    fun showCallInfo(info: CallInfoBean?) {
        if (viewHolder?.callingHolder == null) {
            return
        }
        VoiceCallMessageManager.listener = this
        callInfo = info
        if (info == null) {
            return
        }
        val context = callStateContext ?: return
        // The caller role is copied into the bean before setFollow passes the bean to the floating
        // window manager.
        info.isCaller = context.isCaller
        setFollow(callInfo?.isFollow == true)
        bindAvatars(callInfo?.me, callInfo?.other)
        updateCrystalView()
        // The chat list is replaced with the manager's full message list and scrolled to the end.
        chatAdapter.setNewData(VoiceCallMessageManager.messages)
        viewHolder?.callingHolder?.chatList?.scrollToEnd()
    }

    /**
     * Flips the publish flag and redraws the mic button with the new value; the status report,
     * toast and action report are all chosen from the old value.
     */
    private fun toggleMic() {
        val isOpen = ConnectionUtil.getInstance().isPublishEnabled
        ConnectionUtil.getInstance().setPublishEnabled(!isOpen)
        getCallPresenter().stopConnection()
        updateMicUi(!isOpen)
        VoiceCallStatusReportManager.setMicOpen(if (isOpen) 1 else 0)
        Toaster.show(if (isOpen) R.string.text_microphone_on_toast else R.string.text_microphone_off_toast)
        MessageReport.instance.reportAction(
            "click_call_mic",
            if (isOpen) 1 else 2
        )
    }

    /**
     * Defaults until onCreate copies the values from callParams; JvmField exposes these as plain
     * Java fields.
     */
    @JvmField
    var autoAnswer = false

    @JvmField
    var calling = false

    @JvmField
    var voiceCallType = 1
    /**
     * Set when CONNECTING is entered and used by CONNECTED to report the time it took to connect.
     */
    private var connectStartTimeMillis: Long = 0
    /**
     * Returns without doing anything when there is no state context. Example: CONNECTING entered,
     * then CONNECTED 2500 ms later, reports 2500 together with voiceCallType. Setting the same
     * state twice repeats every step, including the message sent to ConnectionUtil.
     */
    open fun setCallState(callState: CallState.Type) {
        val context = callStateContext ?: return
        this.callState = callState
        var state = ""
        when (callState) {
            CallState.Type.INCOMING -> {
                context.setState(IncomingCallState(desc))
                state = "incoming"
            }

            CallState.Type.CALLING -> {
                context.setState(CallingState())
                state = "calling"
            }

            CallState.Type.CONNECTING -> {
                context.setState(ConnectingState())
                connectStartTimeMillis = System.currentTimeMillis()
                // Only the callee side vibrates, for 70 ms, when connecting starts.
                if (!calling) {
                    VibrateUtils.vibrate(70L)
                }
                state = "connecting"
            }

            CallState.Type.CONNECTED -> {
                // report connect time
                VoiceCallReport.reportCallConnectEnd(System.currentTimeMillis() - connectStartTimeMillis, voiceCallType)
                context.setState(ConnectedState())
                // The call timer restarts on connect, with the caller flag passed along.
                VoiceCallTimeHelper.resetTimer(calling)
                state = "connected"
            }

            CallState.Type.FINISHED -> {
                context.setState(FinishedState())
                state = "finished"
            }
        }
        // The new state is entered before bindCallViews and refreshConnectionStatus, which both
        // query the context for the current state.
        context.enterState()
        bindCallViews()
        refreshConnectionStatus()
        ConnectionUtil.getInstance().sendMessage(state)
    }

    /**
     * Reads as FINISHED until the first setCallState; onClick uses it to decide whether a hang-up
     * counts as a reject.
     */
    @JvmField
    var callState: CallState.Type = CallState.Type.FINISHED

    fun getState(): CallState.Type? {
        return callState
    }

    /**
     * The mute button is selected while not publishing. For example, false selects it and shows
     * the text_microphone_on label.
     */
    private fun updateMicUi(isPublishEnabled: Boolean) {
        val viewHolder = viewHolder
        viewHolder?.muteBtn?.isSelected = !isPublishEnabled
        val text = UIUtil.getString(
            if (!isPublishEnabled) R.string.text_microphone_on else
                R.string.text_microphone_off
        )
        viewHolder?.muteText?.text = text
    }

    /**
     * The speaker button's selected state and label follow isSpeakerOn directly.
     */
    private fun updateSpeakerUi(isSpeakerOn: Boolean) {
        val viewHolder = viewHolder
        viewHolder?.speakerBtn?.isSelected = isSpeakerOn
        val text = UIUtil.getString(
            if (isSpeakerOn) R.string.text_speaker_on else
                R.string.text_speaker_off
        )
        viewHolder?.speakerText?.text = text
    }

    /**
     * Only feeds the 0/1 digit of the notice; setImOnline does not redraw, so a change shows on
     * the next status or quality update.
     */
    private var imOnline = false
    private var imUiStatus: String = ""
    /**
     * Either empty or a comma-prefixed quality string built by updateRtcTxRxStatus.
     */
    private var rtcTxRxStatus: String = ""

    /**
     * Does nothing without a remote user that has a non-empty avatar. Otherwise it loads the
     * background image, the avatar and the avatar frame.
     */
    fun loadAvatars() {
        val user = remoteUser ?: return
        if (!TextUtils.isEmpty(user.avatar)) {
            val backgroundImage = viewHolder?.backgroundImage
            ImgLoadUtil.loadIntoView(this, backgroundImage, remoteUser?.avatar, 0, true, 25f)
            AvatarProxy.setAvatar(this, viewHolder?.avatar, remoteUser)
            AvatarProxy.setAvatarFrame(this, viewHolder?.svgaImage, remoteUser)
        }
    }

    fun updateNameView() {
        viewHolder?.titleText?.text = remoteUser?.name
    }

    /**
     * Builds the notice text as "(online,im" followed by rtc and ")". Example: online, empty IM
     * code and rtc ",3,1" give "(1,-1,3,1)".
     */
    private fun updateStatusNotice(imStatue: String, rtcTxRxState: String) {
        val number = if (imOnline) "1" else "0"
        val imStatus = if (TextUtils.isEmpty(imStatue)) "-1" else imStatue
        val stringBuilder = String.format("(%s,%s%s)", number, imStatus, rtcTxRxState)
        val imEmpty = TextUtils.isEmpty(imStatue)
        val rtcTxRxEmpty = TextUtils.isEmpty(rtcTxRxState)
        val isImOffline = "0" == number
        val noticeAll = imEmpty && rtcTxRxEmpty
        val view = networkStatusView
        if (view != null) {
            view.findViewById<TextView>(R.id.im_status_notice)?.text = stringBuilder
            // The view is hidden only when both codes are empty and the online flag is off; any
            // other mix shows it.
            val hide = noticeAll && isImOffline

            // The weak-signal report fires only when the view goes from GONE to visible, not on
            // every update.
            if (!hide && view.visibility == View.GONE) {
                LinkStatusReport.send("show_call_weaksignal")
            }
            view.visibility = if (hide) View.GONE else View.VISIBLE
        }
    }

    // Maps the IM connection status to the code shown in the status notice
    private fun updateImStatus(status: Int) {
        // For example 6 becomes "4", 1 becomes empty, and an unlisted value such as 7 becomes "0".
        when (status) {
            1 -> imUiStatus = ""
            2 -> imUiStatus = "2"
            3 -> imUiStatus = "3"
            5 -> imUiStatus = "5"
            6 -> imUiStatus = "4"
            10 -> imUiStatus = "1"
            else -> imUiStatus = "0"
        }
        updateStatusNotice(imUiStatus, rtcTxRxStatus)
        // Status 1 gives an empty code and status 10 is excluded, so only the other statuses show
        // the network error toast.
        if (!TextUtils.isEmpty(imUiStatus) && status != 10) {
            Toaster.show(R.string.request_network_error)
        }
    }

    fun setImOnline(imOnline: Boolean) {
        this.imOnline = imOnline
    }

    /**
     * Examples: (3,3) gives ",3"; (3,1) gives ",3,1"; (2,0) gives ",2,0"; (0,0) gives an empty
     * string.
     */
    private fun updateRtcTxRxStatus(txQ: Int, rxQ: Int) {
        val stringBuilder = StringBuilder()
        if (txQ > 0 && rxQ > 0) {
            if (txQ == rxQ) stringBuilder.append(txQ)
            else stringBuilder.append(txQ).append(",").append(rxQ)
        } else if (txQ > 0) {
            stringBuilder.append(txQ).append(",").append("0")
        } else if (rxQ > 0) {
            stringBuilder.append("0").append(",").append(rxQ)
        }
        val qualities = stringBuilder.toString()
        rtcTxRxStatus = if (TextUtils.isEmpty(qualities)) "" else ",$qualities"
        updateStatusNotice(imUiStatus, rtcTxRxStatus)
    }

    /**
     * Scoped to this fragment; its LiveData is observed in onViewCreated with the view lifecycle.
     */
    val statusViewModel: StarImStatusViewModel by viewModels()

    @Suppress("UNCHECKED_CAST")
    open fun getCallPresenter(): P {
        return getPresenter() as P
    }

    /**
     * Created on first use and shared by bindCallViews, showCallInfo and updateTip.
     */
    private val chatAdapter: VoiceCallChatAdapter by lazy {
        VoiceCallChatAdapter()
    }

    /**
     * Jumps close to the end first so the smooth scroll only covers the last few items. Example:
     * with 20 items and item 5 last visible, 15 is more than 6, so it jumps to 14 and then
     * smooth-scrolls. Without a layout manager the last visible position counts as 0.
     */
    private fun scrollToBottom() {
        val layoutManager = viewHolder?.callingHolder?.layoutManager
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        if (chatAdapter.itemCount - lastVisibleItemPosition > 6) {
            val index = chatAdapter.itemCount - 6
            viewHolder?.callingHolder?.chatList?.scrollToPosition(index)
        }
        viewHolder?.callingHolder?.chatList?.smoothScrollToPosition(chatAdapter.itemCount)
    }

    /**
     * The cached follow state that the follow button passes to toggleFollow.
     */
    private var follow: Boolean = false
    /**
     * Always updates the bean and pushes it to the floating window manager. The cached flag and
     * the button change only once stub has no parent; until then this.follow keeps its old value.
     */
    fun setFollow(follow: Boolean) {
        callInfo?.isFollow = follow
        ScreenVoiceFloatManager.getInstance().setCallInfo(callInfo)

        if (viewHolder?.stub?.parent != null) return

        this.follow = follow
        viewHolder?.callingHolder?.followButton?.visibility = View.VISIBLE
        viewHolder?.callingHolder?.followButton?.setViewStatus(this.follow)
        viewHolder?.callingHolder?.followButton?.setText(UIUtil.getString(if (this.follow) R.string.text_followed else R.string.text_follow))
    }

    fun setUser(remoteUser: User?) {
        this.remoteUser = remoteUser
    }

    /**
     * A single handler for all wired views, dispatched by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish_btn -> {
                // keepAlive is cleared on hang-up, while requestFloat sets it to true.
                getCallPresenter().keepAlive = false
                val isCaller = callStateContext?.isCaller ?: false
                // A reject is reported only when the callee hangs up before the call is connected.
                if (this.callState != CallState.Type.CONNECTED && !isCaller) {
                    MessageReport.instance.send("click_call_reject")
                }
                hangUp()
            }

            R.id.mute_btn -> toggleMic()
            R.id.speaker_btn -> toggleSpeaker()
            R.id.call_follow_btn -> getCallPresenter().toggleFollow(follow)
            // The right avatar opens the local user's own profile and the left avatar opens the
            // remote user's profile.
            R.id.right_avatar -> PersonalInfoActivity.start(context, ProfileParams().setEditButtonVisible(false).setProfileSrc("voiceCall"))
            R.id.left_avatar -> OtherPersonalActivity.start(context, remoteId, ProfileParams().setFollowButtonVisible(false).setMenuButtonVisible(false).setProfileSrc("voiceCall"))
            R.id.im_status_network_view -> {
                LinkStatusReport.send("click_call_weaksignal")
                // Unidentified users get a toast; everyone else gets a dialog, unless the factory
                // returns null.
                if (SimpleUser.isNotIdentified()) {
                    Toaster.show(R.string.text_link_status_tip_normal_user)
                    return
                }
                val dialog =
                    MaterialDialogFactory.createDialog(activity, R.string.button_ok) ?: return
                dialog.message(R.string.text_link_status_tip_broadcaster)
                dialog.show()
            }

            R.id.voice_call_mim_iv -> {
                VoiceCallReport.reportMinimizeClick("incall")
                requestFloat()
            }
        }
    }

    /**
     * The permission callback holds only a weak reference. It acts only if the fragment is still
     * added and not being removed: it sets keepAlive, shows the floating window and finishes the
     * activity. The positive and negative callbacks do nothing.
     */
    private fun requestFloat() {
        val weakRef = WeakReference<AbsVoiceCallFragment<P, V, VH, B>>(this)
        FloatPermissionChecker.requestOverlayPermission(activity, object : FloatPermissionChecker.PermissionCallback {
            override fun hasPermission() {
                val callFragment = weakRef.get() ?: return
                if (!callFragment.isAdded || callFragment.isRemoving) {
                    return
                }
                callFragment.getCallPresenter().keepAlive = true
                callFragment.showFloatWindow()
                callFragment.activity?.finish()
            }

            override fun onPositive() {
            }

            override fun onNegative() {
            }
        })
    }

    /**
     * After this, setCallState returns early because the context is gone.
     */
    fun finishCallAndExit() {
        activity?.finish()
        callStateContext?.clearState()
        callStateContext = null
    }

    /**
     * A missing or wrong-typed parcelable leaves callParams null and keeps the field defaults;
     * null auto-answer or calling flags become false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            callParams = arguments.getParcelable<Parcelable>(EXTRA_KEY_PARAMS) as? VoiceCallParams
            remoteUser = arguments.getSerializable(EXTRA_KEY_USER) as? User
        }

        if (callParams != null) {
            source = callParams!!.src
            callId = callParams!!.callId
            remoteId = callParams!!.remoteId
            serverTimeStamp = callParams!!.serverTimeStamp
            autoAnswer = callParams!!.isAutoAnswer ?: false
            calling = callParams!!.isCalling ?: false
            voiceCallType = callParams!!.voiceCallType
            desc = callParams!!.desc
        }
        HJLOG.e(TAG, "mParams = $callParams")
    }

    override fun onDestroy() {
        super.onDestroy()
        callId = ""
    }

    /**
     * Audio state is reset only when the floating window is not showing, so a minimized call keeps
     * its audio. The event bus, timer, back callback and follow tip registrations made earlier are
     * also undone here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder?.callingHolder?.apply {
            rightRipple?.stop()
            leftRipple?.stop()
        }
        BaseEventSubscriber.unregister(this)
        VoiceCallTimeHelper.removeListener(this)
        if (!ScreenVoiceFloatManager.getInstance().isShowing()) {
            ConnectionUtil.getInstance().resetAudioState()
        }
        onBackPressedCallback.remove()
        dismissFollowTip()
    }

    /**
     * Clears the state context and call id again in case finishCallAndExit was never called.
     */
    override fun onDetach() {
        super.onDetach()
        callStateContext?.clearState()
        callStateContext = null
        callId = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On UPSIDE_DOWN_CAKE and later, BLUETOOTH_CONNECT is requested; a denial only shows a
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PermissionX.init(this)
                .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                .request { allGranted, grantedList, deniedList ->
                    if (!allGranted) {
                        Toaster.show(R.string.permission_request_denied)
                    }
                }
        }
        // add this to Activity#getOnBackPressedDispatcher
        val onBackPressedDispatcher = activity?.onBackPressedDispatcher
        onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        // The observers are tied to the view lifecycle, and a null quality pair counts as (0,0).
        statusViewModel.tabStatusData.observe(viewLifecycleOwner) { status -> updateImStatus(status) }
        statusViewModel.networkQualityData
            .observe(viewLifecycleOwner) { qualityPair -> updateRtcTxRxStatus(qualityPair?.first ?: 0, qualityPair?.second ?: 0) }
        statusViewModel.networkWeakData.observe(viewLifecycleOwner) { isOnline -> setImOnline(isOnline) }
    }

    /**
     * Ignored while stub still has a parent; otherwise the volume drives the ripple of the
     * matching avatar.
     */
    fun onVolumeChange(isUserRoleNode: Boolean, speakers: AudioVolumeWeight) {
        if (viewHolder?.stub?.parent != null) {
            return
        }
        if (isUserRoleNode) {
            // The local user's volume is shown on the right avatar
            viewHolder?.callingHolder?.rightRipple?.onScrollOffset(speakers.volume)
        } else {
            viewHolder?.callingHolder?.leftRipple?.onScrollOffset(speakers.volume)
        }
    }

    /**
     * Acts only when the app goes to the background while the screen is interactive. The floating
     * window appears only if the overlay check returns 1 and the stored flag, which defaults to
     * true, allows it.
     */
    protected fun handleForegroundChange(event: ForegroundChangeEvent) {
        val pmPower = AppContext.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!event.isAppOnForeground && pmPower.isInteractive) {
            val canLaunch = SPUtils.getInstance().getBoolean("KEY_HOME_LAUNCH_APP1", true)
            HJLOG.e(
                "LIVE_FLOAT",
                "canLaunch = $canLaunch, activity = ${AppManager.getInstance().getCurrentActivity()}"
            )
            if (FloatPermissionChecker.checkOverlayPermission(AppManager.getInstance().getCurrentActivity()) == 1
                && canLaunch
            ) {
                showFloatWindow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForegroundChange(event: ForegroundChangeEvent) {
        handleForegroundChange(event)
    }

    /**
     * Dismisses the popup only if it is showing, but always drops the reference.
     */
    fun dismissFollowTip() {
        if (followTipPanel != null) {
            if (followTipPanel!!.isShowing()) {
                followTipPanel!!.dismiss()
            }
        }
        followTipPanel = null
    }

    /**
     * Created once in updateCrystalView and reused afterwards.
     */
    var crystalView: VoiceCallCrystalView? = null
    /**
     * If callInfo is null, the task data is dropped and nothing is shown.
     */
    fun showCrystalTask(data: CrystalTaskData?) {
        callInfo?.crystalTask = data
        updateCrystalView()
    }

    /**
     * Needs a callInfo with a crystal task. The view is created once when a context exists, added
     * to the container only while it has no parent, and given the task data on every call.
     */
    private fun updateCrystalView() {
        val callInfo = callInfo ?: return
        val task = callInfo.crystalTask ?: return
        val context = context
        if (context != null && crystalView == null) {
            crystalView = VoiceCallCrystalView(context).apply {
                setRefreshCrystalListener {
                    getCallPresenter().refreshCallTask()
                    Toaster.show(R.string.text_voice_call_refresh_crystal_data)
                    VoiceCallReport.send("click_call_crystal_refresh")
                }
            }
        }
        val view = crystalView
        if (view != null && view.parent == null) {
            viewHolder?.callingHolder?.crystalContainer?.addView(view)
            viewHolder?.callingHolder?.crystalContainer?.visibility = View.VISIBLE
        }
        crystalView?.setData(task)
    }

    /**
     * Runs on the lifecycle scope and replaces the whole callInfo before redrawing the crystal
     * view.
     */
    override fun updateCrystalTask(data: CallInfoBean) {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            callInfo = data
            updateCrystalView()
        }
    }

    /**
     * Appends the message on the lifecycle scope, then scrolls near the bottom.
     */
    override fun updateTip(data: MessageBody) {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            chatAdapter.addData(data)
            scrollToBottom()
        }
    }

    /**
     * Does nothing while callInfo is null; the constant 2 and the empty string are passed as they
     * are.
     */
    private fun showFloatWindow() {
        callInfo?.let {
            ScreenVoiceFloatManager.getInstance().show(2, it, "")
        }
    }

    /**
     * Frames and ripple colors: the remote user ("other") on the left, the local user ("me") on
     * the right.
     */
    private fun bindAvatars(me: User?, other: User?) {
        val callingHolder = viewHolder?.callingHolder
        AvatarProxy.setAvatarFrame(this, callingHolder?.leftFrame, other)
        AvatarProxy.setCircleColor(callingHolder?.leftRipple, other)
        AvatarProxy.setAvatarFrame(this, callingHolder?.rightFrame, me)
        AvatarProxy.setCircleColor(callingHolder?.rightRipple, me)
    }

    /**
     * The finish button ends the call; each screen decides in onCancelSucceed how.
     */
    fun hangUp() {
        onCancelSucceed()
    }

    companion object {
        private const val EXTRA_KEY_USER = "EXTRA_KEY_USER"
        private const val EXTRA_KEY_PARAMS = "EXTRA_KEY_PARAMS"
        /**
         * Uses the same keys that onCreate reads back, with the user stored as Serializable and
         * the params as Parcelable.
         */
        fun createArguments(user: User?, params: VoiceCallParams?): Bundle {
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_KEY_USER, user)
            arguments.putParcelable(EXTRA_KEY_PARAMS, params)
            return arguments
        }
    }
}
