/*
 * Renders a group chat screen: a header with the group's cover, name, member count and mute icon,
 * a bottom-anchored message list, and an input bar whose emoji and voice-recording pages sit in an
 * AirPanel below the text field. bindGroupData must run first, because it inflates the layout
 * once, looks up the views and wires the listeners; until then the view fields stay null and
 * view-touching methods do nothing through safe calls. The owning ChatComponent feeds messages in
 * through loadMessages, addMessage and updateSendState, while user actions go out through
 * MessageSendHelper, ChatManager and the component's uploadAudio. The shared inputMode field
 * records which panel page is active and goes back to 0 when the panel closes, and onDetach
 * unhooks the listeners when the screen goes away.
 */
package com.live.honey.module.group.component.chat

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.base.SystemUiDelegate
import com.live.honey.bean.ChatBean
import com.live.honey.bean.group.GroupInfo
import com.live.honey.bean.group.GroupInfoData
import com.live.honey.bean.group.constructGroupInfo
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableChatEmotionUtil
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.feed.ui.MomentPreviewImagesActivity
import com.live.honey.module.group.GroupDetailActivity
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.chat.ChatManager
import com.live.honey.module.message.chat.adapter.ChatAdapter
import com.live.honey.module.message.chat.adapter.ChatUpFetchHelper
import com.live.honey.module.message.emoji.ChatEmojiView
import com.live.honey.module.message.emoji.IBitmojiSelectListener
import com.live.honey.module.message.panel.ListPanel
import com.live.honey.module.message.recordview.ChatAudioRecordView
import com.live.honey.module.message.view.AirPanel
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.CommonUtil
import com.live.honey.util.PermissionHelper
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.HoneyBubblePopupWindow
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.NoPermissionView
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.widget.imagepicker.ViewLargerImageActivity
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.app.AppContext
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.welvavik.core.util.utilcode.util.InputUtils
import java.io.File
import java.util.Locale

/**
 * Implements IBitmojiSelectListener so the emoji panel can call onEmojiSelected, onEmotionSelected
 * and onDelete. Implements View.OnClickListener so a single onClick handles the header and
 * input-bar buttons by view id.
 */
class ChatView(layout: FrameLayout?, layoutId: Int) :
    OrderIView<OrderIComponent<*>>(layout, layoutId), IChatView,
    View.OnClickListener, IBitmojiSelectListener {
    private var rootView: View? = null
    /**
     * Set through setMediaLauncher; openAlbumPicker launches nothing while this is null.
     */
    private var mediaLauncher: MediaPickerLauncher? = null
    /**
     * Key code used by onDelete for its simulated delete press; downKeyEvent and upKeyEvent are
     * built with the same code in bindGroupData.
     */
    private val keyCode = KeyEvent.KEYCODE_DEL
    /**
     * Container cast from R.id.container_view; it holds the emoji and record pages and reports
     * panel and keyboard state changes to initListener's listener.
     */
    private var airPanel: AirPanel.Boss? = null
    /**
     * Active input page: the emoji button sets 1, voice mode sets 2 and the album picker sets 4,
     * and the panel listener resets it to 0 when the panel closes; updatePermissionView also
     * treats 3 like 2.
     */
    private var inputMode: Int = 0

    private var backButton: ImageView? = null
    private var groupIconView: ImageView? = null
    private var groupNameView: TextView? = null
    private var groupCountView: TextView? = null
    private var muteStatusView: ImageView? = null
    private var groupInfoView: View? = null
    private var moreButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var audioRecordView: ChatAudioRecordView? = null
    private var emojiView: ChatEmojiView? = null
    private var noPermissionView: NoPermissionView? = null
    private var inputEditText: EditText? = null
    private var sendButton: ImageView? = null
    private var bitmojiButton: ImageView? = null
    private var recordButton: ImageView? = null
    private var albumButton: ImageView? = null
    /**
     * Last recording reported by onRecordFinished; it is uploaded when the record view reports
     * type 2.
     */
    private var audioFile: File? = null
    private var audioDuration: Long = 0
    private var groupId: String? = null
    private var groupInfo: GroupInfo? = null
    /**
     * Created on first use, so the adapter exists whether loadMessages runs before or after the
     * layout is inflated.
     */
    private val chatAdapter = lazy {
        ChatAdapter()
    }
    private val upFetchHelper = lazy {
        ChatUpFetchHelper()
    }
    /**
     * Copied from GroupInfoData in bindGroupData; false when the data or the flag is null.
     */
    private var canRecall = false
    /**
     * Built once in bindGroupData and handed by onDelete to the text field, so both stay null
     * until the layout is inflated.
     */
    private var downKeyEvent: KeyEvent? = null
    private var upKeyEvent: KeyEvent? = null
    /**
     * At most one operation popup is kept here; showOperatePopup dismisses the previous one before
     * replacing it.
     */
    private var popupPanel: ListPanel? = null

    private val inputWatcher: TextWatcher = ChatWatcher(this)
    /**
     * The two toggle buttons of the input bar; setSelectedButton marks at most one of them as
     * selected.
     */
    private var selectableIds = intArrayOf(R.id.iv_record, R.id.iv_bitmoji)

    /**
     * Gives the top bar a status-bar margin and the navigation edge view a navigation-bar margin.
     * The bottom input layout gets synced insets, and the callback applies the same translation to
     * the message list so the list moves along with the input bar.
     */
    override fun applyWindowInsetsView() {
        super.applyWindowInsetsView()
        rootView?.findViewById<View>(R.id.chat_top_bar)?.let {
            SystemUiDelegate.applyTopMargin(it)
        }
        rootView?.findViewById<View>(R.id.navigation_edge_view)?.let {
            SystemUiDelegate.applyBottomMargin(it)
        }
        rootView?.findViewById<View>(R.id.layout_chat_bottom)?.let {
            SystemUiDelegate.applyInsetsSynced(it) {
                recyclerView?.let { list -> syncTranslationTo(list) }
            }
        }
    }

    /**
     * Picks between the recorder and the no-permission view from the current RECORD_AUDIO grant.
     * With the grant, the recorder is shown and the panel opened only in mode 2, and the
     * no-permission view is hidden in every mode. Without it, modes 2 and 3 show the no-permission
     * view in place of the recorder and still open the panel, and other modes are left as they
     * are. onResumeView calls this, so a grant made in system settings takes effect on return.
     */
    fun updatePermissionView() {
        noPermissionView?.setNoPermission(Manifest.permission.RECORD_AUDIO)
        val hasAudio = PermissionX.isGranted(
            AppContext.getContext(),
            Manifest.permission.RECORD_AUDIO
        )
        if (hasAudio) {
            if (inputMode == 2) {
                audioRecordView?.setVisibility(View.VISIBLE)
                airPanel?.openPanel()
            }
            noPermissionView?.setVisibility(View.GONE)
        } else if (inputMode == 2 || (inputMode == 3)) {
            noPermissionView?.setVisibility(View.VISIBLE)
            audioRecordView?.setVisibility(View.GONE)
            airPanel?.openPanel()
        }
    }

    /**
     * After the removal, the new last item (or null when the list is now empty) is posted with the
     * removed id, so the stored group can update its last message. Example: removing one of 5
     * items leaves 4, and the item at index 3 is posted.
     */
    fun clearChatItems(messageId: String?) {
        getChatAdapter().removeMessage(messageId)
        val itemCount = getChatAdapter().itemCount
        val lastMsg = if (itemCount > 0) getChatAdapter().getItem(itemCount - 1) else null
        TableGroupUtil.postUpdateLastMessage(this.groupId, messageId, lastMsg)
    }

    /**
     * Shows or hides the bottom spacer view that applyWindowInsetsView gave a navigation-bar
     * margin.
     */
    fun setNavigationEdgeVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        rootView?.findViewById<View>(R.id.navigation_edge_view)?.setVisibility(vis)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Routes taps on message child views; a position with no item is ignored. Official cards
        // report and open the activity link when the item type is 8, and open the sender's profile
        // otherwise. Image taps open the large-image viewer only for type-2 items whose URL does
        // not contain ".gif", and the failure icon resends the message.
        val onItemChildClick: (View, Int) -> Unit = onItemChildClick@{ child, position ->
            val item = getChatAdapter().getItem(position) ?: return@onItemChildClick
            when (child.id) {
                R.id.iv_avatar_her -> openUserProfile(item.from)
                R.id.official_me_card_view,
                R.id.official_her_card_view -> {
                    if (item.itemType == 8) {
                        MessageReport.instance.reportActivityLink(item.activity?.subType, 2)
                        GotoHelper.openGoto(activity, item.activity?.mgoto)
                    } else {
                        openUserProfile(item.from)
                    }
                }
                R.id.image_her_iv, R.id.image_me_iv -> {
                    val imageUrl = item.imageUrl
                    if (item.itemType == 2
                        && imageUrl != null && !imageUrl.contains(".gif")
                    ) {
                        activity?.let { act -> ViewLargerImageActivity.start(act, item.imageUrl) }
                    }
                }
                R.id.iv_fail_me -> {
                    // Sets state 1 on both the bean and the adapter row before the group message
                    // is sent again, so the row shows the new state while the send runs.
                    item.sendState = 1
                    updateSendState(item.msgID, 1)
                    MessageSendHelper.sendGroupChat(groupId, item)
                }
                else -> openUserProfile(item.from)
            }
        }
        // Registers the shared tap router for each listed child id.
        for (id in intArrayOf(
            R.id.iv_fail_me,
            R.id.iv_avatar_her,
            R.id.official_me_card_view,
            R.id.official_her_card_view,
            R.id.image_me_iv,
            R.id.image_her_iv
        )) {
            getChatAdapter().addOnItemChildClickListener(id) { _, child: View, position: Int ->
                onItemChildClick(child, position)
            }
        }
        // Long presses on images, bubbles and message rows open the operation popup; returning
        // true marks the long press as handled.
        for (id in intArrayOf(
            R.id.image_me_iv,
            R.id.image_her_iv,
            R.id.container_chat_me,
            R.id.container_chat_her,
            R.id.message_me_layout,
            R.id.message_her_layout
        )) {
            getChatAdapter().addOnItemChildLongClickListener(id) { _, child: View, position: Int ->
                val item = getChatAdapter().getItem(position) ?: return@addOnItemChildLongClickListener false
                showOperatePopup(child, item)
                true
            }
        }
        // Hides the keyboard when a touch on the list ends; returning false leaves scrolling and
        // child clicks to the list.
        recyclerView?.setOnTouchListener { _, event: MotionEvent ->
            if (event.getAction() == MotionEvent.ACTION_UP) {
                UIUtil.hideKeyboardFromView(inputEditText)
            }
            false
        }
        inputEditText?.addTextChangedListener(inputWatcher)
        // When the text field gains focus, the emoji and record highlights are cleared and the
        // list scrolls to the newest message.
        inputEditText?.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                setSelectedButton(0)
                scrollToLatestMessage()
            }
        }
        // An opening panel scrolls to the newest message and hides the navigation edge. A closing
        // panel resets inputMode to 0 and shows the edge again, so the next emoji or record tap
        // opens its page fresh instead of toggling back to the keyboard.
        airPanel?.setOnStateChangedListener(object : AirPanel.OnStateChangedListener {
            override fun onPanelStateChanged(isOpen: Boolean) {
                HJLOG.instance.debug("GroupChatView", "AirPanelRoot: onPanelStateChanged isOpen=$isOpen")
                if (isOpen) {
                    scrollToLatestMessage()
                } else {
                    this@ChatView.inputMode = 0
                }
                updateNavigationFromPanel(isOpen)
            }

            // Keyboard state only drives scrolling and the navigation edge; updateNavigationEdge
            // decides whether the edge may come back.
            override fun onSoftKeyboardStateChanged(isOpen: Boolean) {
                HJLOG.instance.debug("GroupChatView", "AirPanelRoot: onSoftKeyboardStateChanged isOpen=$isOpen")
                if (isOpen) {
                    scrollToLatestMessage()
                }
                updateNavigationEdge(isOpen)
            }
        })
        // The setup callback hides the soft keyboard; AirPanel decides when to run it.
        airPanel?.setup { UIUtil.hideKeyboardFromView(this@ChatView.inputEditText) }
        audioRecordView?.setAudioStateListener(object : ChatAudioRecordView.IAudioStateListener {
            // Keeps the finished file and duration until the record view reports type 2, which
            // uploads them through the component.
            override fun onRecordFinished(file: File?, duration: Long) {
                audioFile = file
                audioDuration = duration
            }

            // Type 1 stops any voice message that is playing. Type 2 uploads the stored file path,
            // which is null if no recording has finished, and skips the upload when the component
            // is not a ChatComponent.
            override fun onRecordTypeChanged(type: Int) {
                if (type == 1) {
                    OpusPlayerManager.getInstance().stopIfPlaying()
                }
                if (type == 2) {
                    val component = getComponent()
                    if (component != null) {
                        val path = audioFile?.path
                        component.uploadAudio(path, audioDuration)
                    }
                }
            }
        })
    }

    val airPanelView: AirPanel.Boss?
        get() = airPanel

    /**
     * Safe cast: returns null when the attached component is any other OrderIComponent.
     */
    fun getComponent(): ChatComponent? {
        return mIComponent as? ChatComponent
    }

    fun getChatAdapter(): ChatAdapter {
        return chatAdapter.value
    }

    fun getUpFetchHelper(): ChatUpFetchHelper {
        return upFetchHelper.value
    }

    /**
     * Switches to mode 4, closes an open panel and clears the toggle highlights before launching
     * the picker. The fifth config argument is false while the screen float window or the voice
     * float window is showing, and true otherwise.
     */
    fun openAlbumPicker() {
        inputMode = 4
        if (airPanel?.isOpen() == true) {
            airPanel?.closePanel()
        }
        setSelectedButton(0)
        val showFloat = ScreenFloatManager.getInstance().isShowFloat()
        val voiceFloatShowing = ScreenVoiceFloatManager.getInstance().isShowing()
        val isPassThrough = showFloat || voiceFloatShowing
        val config = AppMediaPickerConfig(
            "im_chat_group",
            24,
            1,
            false,
            !isPassThrough,
            "from_group_chat"
        )
        mediaLauncher?.launch(config)
        MessageReport.instance.sendWithTarget("click_im_bar_photo_tab", groupId)
    }

    /**
     * Takes the new group data on every call, but inflates and wires the layout only on the first
     * call and only when a parent layout exists. Later calls just redraw the header and send the
     * show_chat report. The view lookups must come before initListener and applyWindowInsetsView,
     * because both read those fields.
     */
    fun bindGroupData(data: GroupInfoData?) {
        groupInfo = data?.info
        canRecall = data?.canRecall ?: false
        groupId = groupInfo?.groupId
        if (rootView == null) {
            val parent = mParentLayout
            if (parent != null) {
                val view = View.inflate(parent.context, R.layout.layout_group_chat, null)
                rootView = view
                addChildView(view)
                downKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
                upKeyEvent = KeyEvent(KeyEvent.ACTION_UP, keyCode)
                airPanel = rootView?.findViewById<View>(R.id.container_view) as AirPanel.Boss?
                backButton = rootView?.findViewById<ImageView>(R.id.btn_back)
                groupIconView = rootView?.findViewById<ImageView>(R.id.group_icon_iv)
                groupNameView = rootView?.findViewById<TextView>(R.id.group_name)
                groupCountView = rootView?.findViewById<TextView>(R.id.group_count)
                muteStatusView = rootView?.findViewById<ImageView>(R.id.group_mute_status)
                groupInfoView = rootView?.findViewById<View>(R.id.group_info_view)
                moreButton = rootView?.findViewById<ImageView>(R.id.more_iv)
                recyclerView = rootView?.findViewById<RecyclerView>(R.id.recycler_view)
                audioRecordView = rootView?.findViewById<ChatAudioRecordView>(R.id.audio_record_view)
                emojiView = rootView?.findViewById<ChatEmojiView>(R.id.container_emoji_view)
                noPermissionView = rootView?.findViewById<NoPermissionView>(R.id.nopermission_view)
                inputEditText = rootView?.findViewById<EditText>(R.id.editText)
                bitmojiButton = rootView?.findViewById<ImageView>(R.id.iv_bitmoji)
                sendButton = rootView?.findViewById<ImageView>(R.id.iv_send)
                recordButton = rootView?.findViewById<ImageView>(R.id.iv_record)
                albumButton = rootView?.findViewById<ImageView>(R.id.iv_album)
                albumButton?.setVisibility(View.VISIBLE)
                albumButton?.setOnThrottledClickListener { openAlbumPicker() }
                backButton?.setOnClickListener(this)
                moreButton?.setOnClickListener(this)
                bitmojiButton?.setOnClickListener(this)
                recordButton?.setOnClickListener(this)
                sendButton?.setOnClickListener(this)
                groupInfoView?.setOnClickListener(this)
                val layoutManager: LinearLayoutManager =
                    SCLinearLayoutManager(parent.context)
                // stackFromEnd anchors a short history to the bottom of the list, next to the
                // input bar.
                layoutManager.stackFromEnd = true
                recyclerView?.addItemDecoration(ChatItemDecoration())
                recyclerView?.setLayoutManager(layoutManager)
                // With no item animator, inserts and send-state updates redraw without animation.
                recyclerView?.setItemAnimator(null)
                recyclerView?.setAdapter(getChatAdapter())
                // The up-fetch helper watches scrolling and asks for older pages once loadMessages
                // has enabled it.
                recyclerView?.addOnScrollListener(getUpFetchHelper())
                initListener()
                emojiView?.fetchAuthInfo()
                applyWindowInsetsView()
                setNavigationEdgeVisible(true)
            }
        }
        bindGroupHeader()
        MessageReport.instance.send("show_chat") { map ->
            map["action_type2"] = "2"
            map["action_type"] = "1000"
            map["target_id"] = groupId ?: ""
            map["crystal_rewards"] = "1000"
        }
    }

    /**
     * Registers this view for emoji callbacks and loads the emotion list; the emoji button calls
     * it each time it opens the emoji page.
     */
    fun bindEmojiListener() {
        emojiView?.setListener(this)
        emojiView?.loadEmotionList()
    }

    fun openUserProfile(userId: String?) {
        if (userId != null) {
            OtherProfileJumpHelper.jumpToProfile(getActivity(), userId)
        }
    }

    /**
     * Does nothing on an empty list; otherwise jumps without animation to the last adapter
     * position.
     */
    fun scrollToLatestMessage() {
        val count = getChatAdapter().itemCount
        if (count > 0) {
            recyclerView?.scrollToPosition(count - 1)
        }
    }

    /**
     * Receives the panel's open state: an open panel hides the edge and a closed one shows it.
     */
    private fun updateNavigationFromPanel(isKeyboardOpen: Boolean) {
        setNavigationEdgeVisible(!isKeyboardOpen)
    }

    /**
     * When the keyboard hides, the edge comes back only if it is hidden now and the panel is known
     * to be closed. A null airPanel does not count as closed, so the edge is then left as it is.
     */
    private fun updateNavigationEdge(isKeyboardVisible: Boolean) {
        if (isKeyboardVisible) {
            setNavigationEdgeVisible(false)
            return
        }
        val isVisible = rootView?.findViewById<View>(R.id.navigation_edge_view)?.visibility == View.VISIBLE
        val isClosed = airPanel?.isOpen() == false
        if (!isVisible && isClosed) {
            setNavigationEdgeVisible(true)
        }
    }

    /**
     * Sends a down and up DEL key pair to the field, so the EditText deletes at the cursor the
     * same way a real delete key would.
     */
    override fun onDelete(key: String?) {
        // Simulate a delete key press on the input field
        inputEditText?.apply {
            requestFocus()
            onKeyDown(keyCode, downKeyEvent)
            onKeyUp(keyCode, upKeyEvent)
        }
    }

    /**
     * Does nothing once the activity is no longer alive. Any previous popup is dismissed and
     * dropped first. The new ListPanel is placed above the anchor with 8 dp bubble margins on each
     * side, and its content comes from ChatManager with an OperateListener bound to this message.
     */
    fun showOperatePopup(anchor: View, data: ChatBean) {
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return
        }
        popupPanel?.takeIf { it.isShowing() }?.dismiss()
        popupPanel = null
        popupPanel = ListPanel(
            getActivity()
        ).setAnchorView(anchor)
            .setContentView(
                ChatManager.createPanelView(
                    getActivity(), data, createOperateListener(data)
                )
            )
            .setPosition(HoneyBubblePopupWindow.Position.TOP)
            .setBubbleMargins(
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8)
            )
            .buildPopup()
            .show()
    }

    /**
     * Posts a clear of the group's unread count; onDetach posts the same clear.
     */
    fun clearGroupUnread() {
        getChatAdapter()
        TableGroupUtil.postClearGroupUnread(groupId)
    }

    /**
     * Refreshes the emoji authorisation and checks the microphone grant again, since it may have
     * changed while the screen was hidden.
     */
    fun onResumeView() {
        emojiView?.fetchAuthInfo()
        updatePermissionView()
    }

    /**
     * Binds the popup actions to the chosen message and passes this view along, so the listener
     * can reach it.
     */
    fun createOperateListener(panelData: ChatBean): OperateListener {
        return OperateListener(
            panelData,
            this
        )
    }

    fun updateMessageNotice(
        messageId: String,
        notice: String
    ) {
        getChatAdapter().updateNotice(messageId, notice)
    }

    /**
     * Skips when the activity is gone or the factory returns null; the recall itself runs only
     * from the dialog's confirm callback.
     */
    fun confirmRecall(recalledData: ChatBean) {
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return
        }
        val dialog = MaterialDialogFactory
            .createConfirmDialog(getActivity()) { recallMessage(recalledData, it) }
        if (dialog != null) {
            dialog.message(R.string.text_chat_recall_confirm_tips)
            dialog.show()
        }
    }

    /**
     * Asks ChatManager to recall the message by group id, message id and send time, tied to this
     * view's lifecycle holder.
     */
    private fun recallMessage(recalledData: ChatBean, materialDialog: MaterialDialog) {
        ChatManager
            .recallMessage(
                getLifeHoldable(),
                null,
                groupId,
                recalledData.msgID,
                recalledData.time
            )
    }

    /**
     * One handler for the header and input-bar buttons, chosen by view id; the album button has
     * its own throttled listener.
     */
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.btn_back -> {
                val ctx = mParentLayout?.getContext()
                if (!ActivityUtils.isActivityAlive(ctx)) {
                    return
                }
                val mActivity = getActivity()
                mActivity?.finish()
            }
            R.id.group_info_view, R.id.more_iv -> {
                val act = getActivity()
                if (act != null) {
                    GroupDetailActivity.start(act, groupInfo)
                }
            }
            // A tap while the panel already shows the emoji page brings the keyboard back.
            // Otherwise it enters mode 1, swaps the record view for the emoji view, binds the
            // emoji listener and opens the panel.
            R.id.iv_bitmoji -> {
                setSelectedButton(R.id.iv_bitmoji)
                if (airPanel?.isOpen() == true && inputMode == 1) {
                    inputEditText?.let { KeyboardUtil.showKeyboard(it) }
                } else {
                    inputMode = 1
                    emojiView?.setVisibility(View.VISIBLE)
                    audioRecordView?.setVisibility(View.GONE)
                    bindEmojiListener()
                    airPanel?.openPanel()
                }
            }
            // Voice recording is refused, with its own toast, while in a live room or while the
            // call channel is busy.
            R.id.iv_record -> {
                if (ConnectManager.getConnectManager().isInRoom) {
                    Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call))
                    return
                }
                if (VoiceCallStartEngine.isChannelBusy) {
                    Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
                    return
                }
                setSelectedButton(R.id.iv_record)
                val hasAudio = PermissionX.isGranted(
                    mParentLayout.getContext(), Manifest.permission.RECORD_AUDIO
                )
                if (hasAudio) {
                    switchToVoiceMode()
                    return
                }
                // The request callback calls switchToVoiceMode whether or not the grant was given;
                // updatePermissionView then shows the no-permission view if the grant is still
                // missing. If the system forwards to settings, the app details page is opened.
                val act = getActivity()
                if (act != null) {
                    PermissionX.init(act)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .onForwardToSettings { _, _ ->
                            PermissionHelper.openAppDetailsSettings()
                        }
                        .request { _, _, _ ->
                            switchToVoiceMode()
                        }
                }
            }
            R.id.iv_send -> {
                val editText = inputEditText
                val rawText = editText?.text.toString()
                // Trim leading and trailing whitespace and control characters
                var start = 0
                var end = rawText.length - 1
                var startedTyping = false
                // Works in two phases: start first moves right past characters at or below ' ',
                // then end moves left the same way. Example: two spaces, "hi", a space and a
                // newline give start 2 and end 3, so the substring is "hi". All-blank or empty
                // text leaves start one past end, which yields an empty string that the check
                // below rejects.
                while (start <= end) {
                    val ch = if (startedTyping) rawText[end] else rawText[start]
                    val isSpace = ch <= ' '
                    if (!startedTyping) {
                        if (!isSpace) {
                            startedTyping = true
                            continue
                        }
                        start++
                        continue
                    }
                    if (!isSpace) {
                        break
                    }
                    end--
                }
                // collapseWhitespace runs on the trimmed text before the empty and length checks.
                val content = collapseWhitespace(rawText.subSequence(start, end + 1).toString())
                if (TextUtils.isEmpty(content)) {
                    return
                }
                // Text over 200 characters is rejected with a toast and stays in the field;
                // shorter text is sent and the field is cleared.
                if ((content?.length ?: 0) > 200) {
                    Toaster.show(R.string.text_chat_allow_characters)
                    return
                }
                sendTextMessage(content)
                inputEditText?.text?.clear()
            }
        }
    }

    /**
     * A second tap while the panel already shows voice mode clears the highlights and returns to
     * the keyboard. Otherwise it enters mode 2, hides the emoji view and lets updatePermissionView
     * pick the recorder or the no-permission view and open the panel.
     */
    private fun switchToVoiceMode() {
        if (airPanel?.isOpen() == true && inputMode == 2) {
            setSelectedButton(0)
            inputEditText?.let { KeyboardUtil.showKeyboard(it) }
        } else {
            inputMode = 2
            emojiView?.setVisibility(View.GONE)
            updatePermissionView()
        }
    }

    /**
     * Teardown: clears the red-dot preference flag and ChatBean's shared state, unhooks the field
     * and emoji listeners, posts an unread clear for the group, releases the popup and resets
     * paging.
     */
    fun onDetach() {
        SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, false)
        ChatBean.reset()
        inputEditText?.removeTextChangedListener(inputWatcher)
        inputEditText?.setOnKeyListener(null)
        inputEditText?.setOnFocusChangeListener(null)
        emojiView?.setListener(null)
        TableGroupUtil.postClearGroupUnread(groupId)
        popupPanel?.release()
        popupPanel = null
        getUpFetchHelper().reset()
    }

    fun onStop() {
        stopAudioPlayback()
    }

    /**
     * Leaves a voice message playing while the image preview or large-image viewer is on top, and
     * otherwise stops it only while the app is in the foreground.
     */
    private fun stopAudioPlayback() {
        if (AppManager.getInstance().currentActivity is MomentPreviewImagesActivity ||
            AppManager.getInstance().currentActivity is ViewLargerImageActivity
        ) {
            return
        }
        if (AppUtils.isAppForeground()) {
            OpusPlayerManager.getInstance().stopIfPlaying()
        }
    }

    /**
     * Inserts the emoji at the cursor, or at position 0 when there is no field.
     */
    override fun onEmojiSelected(emojiUrl: String?) {
        val pos = inputEditText?.selectionStart ?: 0
        InputUtils.insertText(
            inputEditText, inputEditText?.text.toString(), emojiUrl, pos
        )
    }

    /**
     * Sends the emotion as a type-2 message whose image id is the emotion body, then saves the
     * emotion through TableChatEmotionUtil.
     */
    override fun onEmotionSelected(itemId: String?, emotion: NewEmotionListBean.Emotion) {
        val imData = TableIMData.Builder()
            .setType(2)
            .setImageId(emotion.getBody())
            .build()
        MessageSendHelper.sendLocalMessage(groupInfo?.groupId, imData)
        TableChatEmotionUtil.postSaveChatEmotion(emotion)
    }

    /**
     * Builds a type-1 message with the text and hands it to MessageSendHelper for the current
     * group; empty or null text is ignored.
     */
    fun sendTextMessage(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val imData = TableIMData.Builder()
            .setType(1)
            .setContent(text)
            .build()
        MessageSendHelper.sendLocalMessage(groupInfo?.groupId, imData)
    }

    fun setMediaLauncher(launcher: MediaPickerLauncher) {
        mediaLauncher = launcher
    }

    /**
     * Enables or disables the send button, which stays null until the layout is inflated.
     */
    fun setSendEnabled(enabled: Boolean) {
        sendButton?.isEnabled = enabled
    }

    /**
     * Selects the button whose id matches and deselects the other; passing 0 deselects both, since
     * no resource id is 0.
     */
    private fun setSelectedButton(id: Int) {
        for (selectId in selectableIds) {
            rootView?.findViewById<View>(selectId)?.setSelected(selectId == id)
        }
    }

    /**
     * Redraws the header from groupInfo. Missing values fall back to an empty name, a hidden count
     * and a hidden mute icon.
     */
    fun bindGroupHeader() {
        val act = getActivity()
        ImgLoadUtil.loadIntoView(act, groupIconView, groupInfo?.cover, true)
        val params = groupNameView?.getLayoutParams()
        // The name width follows its text.
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        groupNameView?.setLayoutParams(params)
        groupNameView?.setText(BidiFormatter.wrapWithDefaultFormatter(groupInfo?.name ?: ""))
        val count = groupInfo?.userCnt ?: 0
        if (count > 0) {
            groupCountView?.setVisibility(View.VISIBLE)
            // Locale.ENGLISH keeps Latin digits, so 35 members show as "(35)"; a count of 0, or
            // none at all, hides the label.
            groupCountView?.setText(String.format(Locale.ENGLISH, "(%s)", count))
        } else {
            groupCountView?.setVisibility(View.GONE)
        }
        // The mute icon shows only when isMute is exactly 1.
        muteStatusView?.setVisibility(
            if (groupInfo?.isMute == 1) View.VISIBLE else View.GONE
        )
    }

    /**
     * An empty adapter gets a fresh mutable list through submitList; otherwise the message is
     * appended. In both cases the list then jumps to the new last item.
     */
    fun addMessage(message: ChatBean) {
        if (getChatAdapter().items.isEmpty()) {
            getChatAdapter().submitList(mutableListOf(message))
        } else {
            getChatAdapter().add(message)
        }
        scrollToLatestMessage()
    }

    /**
     * Pages hold 20 messages. A reset replaces the list and turns on up-fetch only when 20 or more
     * arrived. An older page is placed at index 0 and ends the loading state; fewer than 20 (for
     * example 13) means no older history, so up-fetch is turned off and its listener cleared.
     */
    fun loadMessages(messages: List<ChatBean>, reset: Boolean?) {
        if (reset == true) {
            getChatAdapter().submitList(messages.toMutableList())
            if (messages.size >= 20) {
                getUpFetchHelper().setUpFetchListener(getComponent())
                getUpFetchHelper().setUpFetchEnable(true)
            }
            scrollToLatestMessage()
        } else {
            getChatAdapter().addAll(0, messages)
            getUpFetchHelper().finishLoading()
            if (CommonUtil.isNullOrEmpty(messages) || messages.size < 20) {
                getUpFetchHelper().setUpFetchEnable(false)
                getUpFetchHelper().setUpFetchListener(null)
            }
        }
    }

    /**
     * Updates one row's send state by message id through the adapter.
     */
    fun updateSendState(messageId: String?, sendState: Int) {
        getChatAdapter().updateSendState(messageId, sendState)
    }

    /**
     * Ignores updates for other groups. A matching update is merged into the current info with
     * constructGroupInfo, saved through TableGroupUtil and drawn in the header.
     */
    fun onGroupInfoUpdated(info: GroupInfo?) {
        if (TextUtils.equals(info?.groupId, groupId)) {
            groupInfo = groupInfo.constructGroupInfo(info)
            TableGroupUtil.postSaveGroup(groupInfo)
            bindGroupHeader()
        }
    }

    /**
     * Unlike onGroupInfoUpdated, replaces the info as a whole and does not save it.
     */
    fun replaceGroupInfo(info: GroupInfo?) {
        if (TextUtils.equals(info?.groupId, groupId)) {
            groupInfo = info
            bindGroupHeader()
        }
    }

    companion object
}
