/*
 * Runs a one-to-one chat screen as the view side of ChatPresenter. onViewCreated sets up views and
 * listeners, then attaches, binds and starts the presenter, which calls back through the
 * IMessageRoomView methods with init info, message pages, new messages and send states. The bottom
 * bar switches the AirPanel between the emoji panel (inputMode 1) and the voice recorder
 * (inputMode 2), and a closed panel resets the mode to 0. Optional panels are swapped in for
 * ViewStubs on first use and kept in fields for later calls. onDestroyView undoes listeners and
 * detaches the presenter.
 */
package com.live.honey.module.message.chat

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.bean.ChatAnchorTaskBean
import com.live.honey.bean.ChatBean
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.bean.im.ChatAnchorTaskEntranceData
import com.live.honey.bean.im.ChatCall
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.bean.im.ChatLockData
import com.live.honey.bean.im.ImagePermissionData
import com.live.honey.bean.im.alert.UnlockInviteCallData
import com.live.honey.bean.im.reddot.AiSuggestionTextData
import com.live.honey.databinding.FragmentChatBinding
import com.live.honey.live.bean.ChatOperateData
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableChatEmotionUtil
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.me.helper.ReportBottomSheetHelper
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.chat.adapter.ChatAdapter
import com.live.honey.module.message.chat.adapter.ChatUpFetchHelper
import com.live.honey.module.message.chat.view.AiGeneratesChatSuggestionView
import com.live.honey.module.message.chat.view.ChatAnchorTaskEntranceView
import com.live.honey.module.message.chat.view.ChatAnchorTaskView
import com.live.honey.module.message.chat.view.ChatFreeCountLimitView
import com.live.honey.module.message.emoji.IBitmojiSelectListener
import com.live.honey.module.message.panel.ListPanel
import com.live.honey.module.message.panel.ListPanelListener
import com.live.honey.module.message.recordview.ChatAudioRecordView
import com.live.honey.module.message.view.AirPanel
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.HoneyBubblePopupWindow
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.widget.imagepicker.ImagePicker
import com.live.honey.widget.imagepicker.ViewLargerImageActivity
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.welvavik.core.util.utilcode.util.InputUtils
import java.io.File

/**
 * The one-to-one chat: history from the local table through ChatPresenter, text, emoji, voice and
 * picture sending, and the panels the init info asks for. Used alone by ChatActivity and inside the
 * room's half-screen chat.
 */
class ChatFragment : KtxBaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate),
    IChatContract.IMessageRoomView<ChatBean>, IBitmojiSelectListener {

    companion object {
        private const val KEY_CHAT_CONFIG = "KEY_CHAT_CONFIG"
        /**
         * Page size the presenter's pages are compared with: a page this long means older pages
         * may follow.
         */
        private const val PAGE_SIZE = 20
        /**
         * Upper bound, in characters after trimming, on text that sendText will send.
         */
        private const val MAX_TEXT_LENGTH = 200

        @JvmStatic
        fun newInstance(config: ChatConfig, callback: ChatFragmentCallback?): ChatFragment {
            // The config travels in the arguments and survives recreation. The callback is a plain
            // field, so it is lost on recreation and onCreate then takes it from the activity.
            return ChatFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_CHAT_CONFIG, config) }
                this.callback = callback
            }
        }
    }

    private var callback: ChatFragmentCallback? = null
    private var config: ChatConfig? = null
    /**
     * All presenter and item-level checks of "the other user" compare against this id from the
     * config.
     */
    private val remoteId: String? get() = config?.userId
    private val presenter = ChatPresenter()
    private val chatAdapter = ChatAdapter()
    private val upFetchHelper = ChatUpFetchHelper()
    private var initInfo: ChatInitInfoBean? = null
    private var airPanel: AirPanel.Boss? = null
    private var mediaLauncher: MediaPickerLauncher? = null
    private var popupPanel: ListPanel? = null
    private var reportHelper: ReportBottomSheetHelper? = null

    /**
     * 0 none, 1 emoji panel, 2 voice recorder.
     */
    private var inputMode = 0
    /**
     * Latest finished recording and its length, held until the recorder reports record type 2,
     * which uploads them.
     */
    private var audioFile: File? = null
    private var audioDuration = 0L
    private var imagePermission: ImagePermissionData? = null

    private var suggestionView: AiGeneratesChatSuggestionView? = null
    private var anchorTaskView: ChatAnchorTaskView? = null
    private var anchorTaskEntranceView: ChatAnchorTaskEntranceView? = null
    private var freeCountLimitView: ChatFreeCountLimitView? = null

    /**
     * Enables the send button only while the input has non-blank text.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            mBinding.layoutChatBottomBar.sendIv.isEnabled = !s.isNullOrBlank()
        }
    }

    /**
     * The arguments are read here, so config is set before onViewCreated checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = arguments?.getSerializable(KEY_CHAT_CONFIG) as? ChatConfig
        // A callback passed to newInstance wins. Otherwise the hosting activity is used if it
        // implements the interface.
        if (callback == null) callback = activity as? ChatFragmentCallback
        // Registered before STARTED, as registerForActivityResult requires.
        mediaLauncher = MediaPickerRouter.create(this) { intent -> onPickerResult(intent) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = config
        // A missing config or empty user id ends the screen through the callback before any view
        // or presenter setup.
        if (config == null || TextUtils.isEmpty(config.userId)) {
            callback?.onBack()
            return
        }
        // Views, including the adapter, are set up before the presenter starts, so the first page
        // it delivers has a list to land in. attachView comes before bind and start so callbacks
        // reach this view.
        initViews(config)
        initListeners()
        presenter.attachView(this)
        presenter.bind(activity, remoteId, config.scene)
        presenter.start()
    }

    private fun initViews(config: ChatConfig) {
        mBinding.toolbarTitle.text = config.user?.nickname ?: ""
        ImgLoadUtil.loadIntoView(context, mBinding.chatAvatarIv, config.user?.avatar, true)
        // stackFromEnd keeps a short history at the bottom, next to the input bar.
        mBinding.recyclerView.layoutManager = SCLinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        // Without an item animator, the in-place send-state updates and prepends redraw without
        // change animations.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.adapter = chatAdapter
        mBinding.recyclerView.addOnScrollListener(upFetchHelper)
        // An absent user id becomes an empty string for the adapter.
        chatAdapter.chatId = config.userId ?: ""
        val bottomBar = mBinding.layoutChatBottomBar
        // Send starts disabled; inputWatcher enables it once text is typed.
        bottomBar.sendIv.isEnabled = false
        bottomBar.recordIv.visibility = if (config.enableAudioRecord) View.VISIBLE else View.GONE
        bottomBar.dailIv.visibility = if (config.enableVoiceCall) View.VISIBLE else View.GONE
        airPanel = mBinding.chatContainer
        // Bitmoji auth is fetched up front so the emoji panel can load when first opened.
        mBinding.containerBitmoji.fetchAuthInfo()
    }

    private fun initListeners() {
        val bottomBar = mBinding.layoutChatBottomBar
        mBinding.btnBack.setOnClickListener { goBack() }
        mBinding.btnMore.setOnThrottledClickListener { showMoreSheet() }
        mBinding.avatarFrameView.setOnThrottledClickListener { openProfile(remoteId) }
        bottomBar.editText.addTextChangedListener(inputWatcher)
        // Focusing the input scrolls to the newest message so it stays in view above the keyboard.
        bottomBar.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) scrollToLatestMessage()
        }
        bottomBar.sendIv.setOnClickListener { sendText() }
        bottomBar.bitmojiIv.setOnClickListener { switchToEmoji() }
        bottomBar.recordIv.setOnClickListener { switchToVoice() }
        bottomBar.albumIv.setOnThrottledClickListener { openAlbum() }
        bottomBar.dailIv.setOnThrottledClickListener { presenter.requestMemberVoiceCall(2) }
        // Lifting a finger on the list hides both the keyboard and the panel. Returning false
        // leaves the touch to the RecyclerView, so scrolling still works.
        mBinding.recyclerView.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                UIUtil.hideKeyboardFromView(bottomBar.editText)
                airPanel?.closePanel()
            }
            false
        }
        airPanel?.setup { UIUtil.hideKeyboardFromView(bottomBar.editText) }
        airPanel?.setOnStateChangedListener(object : AirPanel.OnStateChangedListener {
            override fun onPanelStateChanged(isOpen: Boolean) {
                // Closing the panel clears inputMode, so the next emoji or voice tap opens the
                // panel instead of switching to the keyboard.
                if (isOpen) scrollToLatestMessage() else inputMode = 0
            }

            override fun onSoftKeyboardStateChanged(isOpen: Boolean) {
                if (isOpen) scrollToLatestMessage()
            }
        })
        mBinding.audioRecordView.setAudioStateListener(object : ChatAudioRecordView.IAudioStateListener {
            override fun onRecordFinished(audioFile: File?, duration: Long) {
                this@ChatFragment.audioFile = audioFile
                audioDuration = duration
            }

            override fun onRecordTypeChanged(recordType: Int) {
                // Record type 1 stops any playing voice message. Record type 2 uploads the last
                // finished recording with its duration.
                if (recordType == 1) {
                    OpusPlayerManager.getInstance().stopIfPlaying()
                }
                if (recordType == 2) {
                    // Nothing is uploaded when no recording has finished yet.
                    audioFile?.path?.let { presenter.uploadAudio(it, audioDuration) }
                }
            }
        })
        // Every tap on these child views goes to onItemChildClick with the row's ChatBean; rows
        // the adapter cannot return are ignored.
        for (id in intArrayOf(R.id.iv_fail_me, R.id.iv_avatar_her, R.id.official_me_card_view,
            R.id.official_her_card_view, R.id.image_me_iv, R.id.image_her_iv)) {
            chatAdapter.addOnItemChildClickListener(id) { _, child, position ->
                chatAdapter.getItem(position)?.let { onItemChildClick(child, it) }
            }
        }
        // A long press on a bubble or image opens the operate popup and consumes the event. A
        // missing item returns false, so the press is not consumed.
        for (id in intArrayOf(R.id.image_me_iv, R.id.image_her_iv, R.id.container_chat_me,
            R.id.container_chat_her, R.id.message_me_layout, R.id.message_her_layout)) {
            chatAdapter.addOnItemChildLongClickListener(id) { _, child, position ->
                val item = chatAdapter.getItem(position) ?: return@addOnItemChildLongClickListener false
                showOperatePopup(child, item)
                true
            }
        }
    }

    private fun onItemChildClick(child: View, item: ChatBean) {
        when (child.id) {
            R.id.iv_fail_me -> {
                // The row is set back to sending state 1 before the resend, so the fail icon is
                // replaced while the presenter retries.
                item.sendState = 1
                chatAdapter.updateSendState(item.msgID, 1)
                presenter.resendMessage(item)
            }
            R.id.official_me_card_view, R.id.official_her_card_view -> {
                // Official cards of itemType 8 report the link and open its goto. Other cards open
                // the sender's profile.
                if (item.itemType == 8) {
                    MessageReport.instance.reportActivityLink(item.activity?.subType, 1)
                    GotoHelper.openGoto(activity, item.activity?.mgoto)
                } else {
                    openProfile(item.from)
                }
            }
            R.id.image_me_iv, R.id.image_her_iv -> {
                val imageUrl = item.imageUrl
                // Only itemType 2 images whose URL does not contain ".gif" open the large viewer.
                if (item.itemType == 2 && imageUrl != null && !imageUrl.contains(".gif")) {
                    activity?.let { ViewLargerImageActivity.start(it, imageUrl) }
                }
            }
            else -> openProfile(item.from)
        }
    }

    /**
     * The keyboard is hidden first so it does not stay up after the chat is left.
     */
    private fun goBack() {
        UIUtil.hideKeyboardFromView(mBinding.layoutChatBottomBar.editText)
        // In the room's half-screen chat, back returns to the room's message list.
        if (config?.scene == ChatConfig.SCENE_ROOM) callback?.onRefresh() else callback?.onBack()
    }

    /**
     * Tapping the current user's own avatar does nothing.
     */
    private fun openProfile(userId: String?) {
        if (userId != null && !SimpleUser.isCurrentUser(userId)) {
            OtherProfileJumpHelper.jumpToProfile(activity, userId)
        }
    }

    /**
     * Builds the report helper once, bound to the remote user, and reuses it. It returns null
     * while the fragment has no activity.
     */
    private fun manageHelper(): ReportBottomSheetHelper? {
        val act = activity ?: return null
        return reportHelper ?: ReportBottomSheetHelper(act).also {
            it.setTargetUserId(remoteId)
            reportHelper = it
        }
    }

    private fun showMoreSheet() {
        val act = activity ?: return
        val helper = manageHelper() ?: return
        val sheet = ChatActivityBottomSheet()
        sheet.manageClickListener = helper.createManageListener()
        // The sheet's following state comes from the latest init info; before that arrives it is
        // false.
        sheet.following = initInfo?.relation?.isFollow == true
        sheet.setMenuData(initInfo?.menuList)
        sheet.show(act)
    }

    private fun sendText() {
        val editText = mBinding.layoutChatBottomBar.editText
        // Leading and trailing spaces are trimmed first, so whitespace-only input sends nothing.
        val content = editText.text?.toString()?.trim() ?: return
        if (content.isEmpty()) return
        // The length test runs on the trimmed text, e.g. 201 characters shows a toast and keeps
        // the text for editing, while 200 characters is sent.
        if (content.length > MAX_TEXT_LENGTH) {
            Toaster.show(R.string.text_chat_allow_characters)
            return
        }
        presenter.sendMessage(TableIMData.Builder().setType(1).setContent(content).build())
        // The input is cleared only after the message is handed to the presenter.
        editText.text?.clear()
    }

    /**
     * An edited photo wins over the original; otherwise the first picked path is sent.
     */
    private fun onPickerResult(intent: Intent?) {
        // The result is dropped once the fragment is no longer added.
        if (intent == null || !isAdded) return
        val path = intent.getStringExtra("extra_result_edit_photo")?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra("result_photo_path")?.takeIf { it.isNotEmpty() }
            ?: ImagePicker.obtainResult(intent)?.firstOrNull()
        // Only one picture is uploaded per pick.
        if (!path.isNullOrEmpty()) presenter.uploadImage(path)
    }

    /**
     * Tapping emoji while the emoji panel is already open brings the keyboard back instead, so the
     * button toggles between the two.
     */
    private fun switchToEmoji() {
        val editText = mBinding.layoutChatBottomBar.editText
        if (airPanel?.isOpen() == true && inputMode == 1) {
            KeyboardUtil.showKeyboard(editText)
            return
        }
        inputMode = 1
        mBinding.containerBitmoji.visibility = View.VISIBLE
        mBinding.audioRecordView.visibility = View.GONE
        mBinding.nopermissionView.visibility = View.GONE
        mBinding.containerBitmoji.setListener(this)
        mBinding.containerBitmoji.loadEmotionList()
        airPanel?.openPanel()
    }

    private fun switchToVoice() {
        val act = activity ?: return
        if (airPanel?.isOpen() == true && inputMode == 2) {
            KeyboardUtil.showKeyboard(mBinding.layoutChatBottomBar.editText)
            return
        }
        // With the permission already granted, the panel opens without a request.
        if (PermissionX.isGranted(act, Manifest.permission.RECORD_AUDIO)) {
            showVoicePanel()
            return
        }
        // The panel opens whatever the outcome of the request; showVoicePanel checks again and
        // shows the no-permission view on denial. A permanent denial sends the user to the app's
        // settings.
        PermissionX.init(act)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .onForwardToSettings { _, _ -> PermissionHelper.openAppDetailsSettings() }
            .request { _, _, _ -> showVoicePanel() }
    }

    /**
     * Shows the recorder, or the no-permission view when recording is not allowed.
     */
    private fun showVoicePanel() {
        // The permission callback can come after the view is gone, so it returns then.
        if (!isUiAlive) return
        inputMode = 2
        val granted = PermissionX.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)
        mBinding.containerBitmoji.visibility = View.GONE
        mBinding.nopermissionView.setNoPermission(Manifest.permission.RECORD_AUDIO)
        // Exactly one of the no-permission view and the recorder is visible, based on the check
        // just made.
        mBinding.nopermissionView.visibility = if (granted) View.GONE else View.VISIBLE
        mBinding.audioRecordView.visibility = if (granted) View.VISIBLE else View.GONE
        airPanel?.openPanel()
    }

    private fun openAlbum() {
        val permission = imagePermission
        // No permission data means pictures are allowed. A disabled permission shows its lock text
        // instead of opening the picker.
        if (permission != null && !permission.enable) {
            Toaster.show(permission.lockToast)
            return
        }
        // The panel is closed so it is not left open behind the picker.
        if (airPanel?.isOpen() == true) airPanel?.closePanel()
        mediaLauncher?.launch(AppMediaPickerConfig("im_chat", 24, 1, false, true, "from_chat"))
    }

    private fun showOperatePopup(anchor: View, item: ChatBean) {
        val act = activity ?: return
        if (!ActivityUtils.isActivityAlive(act)) return
        // Only one operate popup is shown at a time; an open one is dismissed first.
        popupPanel?.takeIf { it.isShowing() }?.dismiss()
        val listener = object : ListPanelListener {
            override fun onOperateClick(data: ChatOperateData?) {
                popupPanel?.dismiss()
                when (data?.type) {
                    ChatOperateData.TYPE_COPY -> UIUtil.copyToClipboard(item.text)
                    ChatOperateData.TYPE_RECALL -> confirmRecall(item)
                    ChatOperateData.TYPE_DELETE -> {
                        val msgId = item.msgID
                        // The row is deleted from the database on the IM thread and removed from
                        // the adapter right away, without waiting for the database.
                        TableUtil.runOnImThread { TableUtil.getImDao().deleteMessage(msgId) }
                        chatAdapter.removeMessage(msgId)
                    }
                }
            }
        }
        // No popup is built when ChatManager returns no content for this item.
        val content = ChatManager.createPanelView(act, item, listener) ?: return
        popupPanel = ListPanel(act).setAnchorView(anchor)
            .setContentView(content)
            .setPosition(HoneyBubblePopupWindow.Position.TOP)
            .setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8))
            .buildPopup()
            .show()
    }

    /**
     * The recall runs only after the user confirms; no dialog is shown when none can be created.
     */
    private fun confirmRecall(item: ChatBean) {
        val dialog = MaterialDialogFactory.createConfirmDialog(activity) {
            ChatManager.recallMessage(this, SimpleUser.getUid(), remoteId, item.msgID, item.time)
        } ?: return
        dialog.message(R.string.text_chat_recall_confirm_tips)
        dialog.show()
    }

    private fun scrollToLatestMessage() {
        val count = chatAdapter.itemCount
        // Scrolling to count - 1 needs at least one item, so an empty list is left alone.
        if (count > 0) mBinding.recyclerView.scrollToPosition(count - 1)
    }

    /**
     * Puts view where the stub was, under the stub's id, as ViewStub.inflate does, and returns it.
     */
    private fun <T : View> ViewStub.replaceWith(view: T): T {
        view.id = id
        val parent = parent as ViewGroup
        val index = parent.indexOfChild(this)
        // Once removed from its parent the stub cannot be replaced again, which is why each caller
        // keeps the returned view in a field and reuses it.
        parent.removeViewInLayout(this)
        parent.addView(view, index, layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    override fun onResume() {
        super.onResume()
        // The voice panel is rebuilt on resume, so returning from the settings screen with the
        // permission granted swaps the no-permission view for the recorder.
        if (inputMode == 2) showVoicePanel()
    }

    override fun onStop() {
        super.onStop()
        // Voice playback stops whenever the screen is no longer visible.
        OpusPlayerManager.getInstance().stopIfPlaying()
    }

    override fun onDestroyView() {
        // Binding listeners are removed only when config and view exist; when config is null,
        // onViewCreated returned before adding them.
        if (config != null && view != null) {
            mBinding.layoutChatBottomBar.editText.removeTextChangedListener(inputWatcher)
            mBinding.containerBitmoji.setListener(null)
        }
        // Lazily created panels release their listeners, and the popup and report helper are
        // released and dropped, so none outlives the view.
        suggestionView?.clearListener()
        anchorTaskView?.clearListener()
        freeCountLimitView?.clearListener()
        popupPanel?.release()
        popupPanel = null
        upFetchHelper.reset()
        reportHelper?.release()
        reportHelper = null
        // The presenter is detached last, so no callback reaches this view after its binding is
        // destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    // ---- IMessageRoomView ----

    override fun showInitInfo(bean: ChatInitInfoBean) {
        // The init info is kept for the more-sheet, the call screen profile and the adapter.
        initInfo = bean
        chatAdapter.initInfo = bean
        bean.remoteProfile?.let { showRemoteProfile(it.nickname, it.avatar) }
        mBinding.chatTitleFriendIv.visibility = if (bean.relation?.isFriend == true) View.VISIBLE else View.GONE
        mBinding.followTv.visibility = if (bean.relation?.isFollow == true) View.GONE else View.VISIBLE
        // Following updates the view at once by hiding the button, without waiting for a fresh
        // init info.
        mBinding.followTv.setOnThrottledClickListener {
            manageHelper()?.createManageListener()?.onFollowClick()
            mBinding.followTv.visibility = View.GONE
        }
        imagePermission = bean.imagePermission
        showCall(bean.call)
        bean.chatAnchorTask?.let { showAnchorTaskEntrance(it) }
        // The suggestion view is added only when the server enables it. Picking a suggestion fills
        // the input and puts the cursor at its end.
        if (bean.aiSuggestion?.enable == true) {
            val view = suggestionView ?: mBinding.vsAiGeneratesChatSuggestion
                .replaceWith(AiGeneratesChatSuggestionView(requireContext())).also { suggestionView = it }
            view.bindData(bean.aiSuggestion) { _, text ->
                mBinding.layoutChatBottomBar.editText.setText(text)
                mBinding.layoutChatBottomBar.editText.setSelection(text.length)
            }
        }
        // Both presenter calls run after the init info is applied, so the views they update are
        // already in place.
        presenter.handleAutoSubmitAiSuggestion()
        presenter.loadAnchorTask()
    }

    /**
     * Empty values keep the toolbar's current title and avatar.
     */
    private fun showRemoteProfile(nickname: String?, avatar: String?) {
        if (!TextUtils.isEmpty(nickname)) mBinding.toolbarTitle.text = nickname
        if (!TextUtils.isEmpty(avatar)) ImgLoadUtil.loadIntoView(context, mBinding.chatAvatarIv, avatar, true)
    }

    override fun showUserInfo(user: TableUser) {
        // Info for any user other than the chat partner is ignored.
        if (!TextUtils.equals(user.userId, remoteId)) return
        showRemoteProfile(user.nickname, user.avatar)
        chatAdapter.refreshRemoteInfo()
        chatAdapter.updateTaskState(user)
    }

    /**
     * The first page replaces the list and turns on loading older pages when it is full; older
     * pages go on top, and a short page ends the paging.
     */
    override fun appendMessages(messages: MutableList<ChatBean>, first: Boolean) {
        if (!isUiAlive) return
        if (first) {
            // A copy is handed over, so the adapter does not share the presenter's list.
            chatAdapter.submitList(messages.toMutableList())
            // Worked case: a first page of 20 turns paging on with the presenter as loader, while
            // 12 leaves it off because there is nothing older.
            val full = messages.size >= PAGE_SIZE
            upFetchHelper.setUpFetchListener(if (full) presenter else null)
            upFetchHelper.setUpFetchEnable(full)
            scrollToLatestMessage()
        } else {
            // Older messages go above the current ones. A page of 8, shorter than PAGE_SIZE, turns
            // paging off.
            chatAdapter.addAll(0, messages)
            upFetchHelper.finishLoading()
            if (messages.size < PAGE_SIZE) {
                upFetchHelper.setUpFetchEnable(false)
                upFetchHelper.setUpFetchListener(null)
            }
        }
    }

    override fun getAdapter(): ChatAdapter = chatAdapter

    override fun showCall(call: ChatCall?) {
        // Nothing is shown when the config disables voice calls.
        if (config?.enableVoiceCall != true) return
        // A null call keeps the dial button visible and enabled; otherwise it is visible only when
        // visible is 1 and enabled follows call.enable.
        mBinding.layoutChatBottomBar.dailIv.visibility = if (call == null || call.visible == 1) View.VISIBLE else View.GONE
        mBinding.layoutChatBottomBar.dailIv.isEnabled = call?.enable ?: true
    }

    override fun showAnchorTask(bean: ChatAnchorTaskBean?) {
        if (!isUiAlive || bean == null) return
        // The view is made from its stub on first use and rebound on later calls; the listener
        // reloads the task.
        val view = anchorTaskView ?: mBinding.vsAnchorAwardTask
            .replaceWith(ChatAnchorTaskView(requireContext())).also { anchorTaskView = it }
        view.bindData(config?.user, bean)
        view.setListener { presenter.loadAnchorTask() }
    }

    /**
     * Called with the AI suggestion state (0 normal, 1 generating, 2 shown).
     */
    override fun setUnreadCount(unread: Int) {
        suggestionView?.setStatus(unread)
    }

    override fun addMessage(message: ChatBean) {
        if (!isUiAlive) return
        // An empty adapter gets a new list instead of an append.
        if (chatAdapter.items.isEmpty()) {
            chatAdapter.submitList(mutableListOf(message))
        } else {
            chatAdapter.add(message)
        }
        scrollToLatestMessage()
    }

    override fun addQueriedMessage(message: QueryMessage) {
        // Messages from the current chat partner are not toasted; those from other users show
        // their content as a toast.
        if (!isUiAlive || TextUtils.equals(message.userId, remoteId)) return
        Toaster.show(message.content)
    }

    override fun showMessageStatus(messageId: String, status: Int) {
        chatAdapter.updateSendState(messageId, status)
    }

    override fun showToast(text: String) {
        Toaster.show(text)
    }

    /**
     * Opens the calling screen for the call the server has just placed.
     */
    override fun showTip(checkboxContent: String, content: String, type: Int) {
        // callId comes from checkboxContent and serverTimeStamp from content; the call is placed
        // with this user as caller and no auto answer.
        val act = activity ?: return
        val params = VoiceCallParams()
        params.src = "im"
        params.callId = checkboxContent
        params.remoteId = remoteId
        params.isCaller = true
        params.serverTimeStamp = content
        params.isAutoAnswer = false
        params.isCalling = false
        params.voiceCallType = type
        // The profile from the init info wins over the user in the config.
        VoiceCallingActivity.startCalling(act, initInfo?.remoteProfile ?: config?.user, params)
    }

    override fun showNotice(type: Int, content: String) {
        Toaster.show(content)
    }

    override fun showImagePermission(data: ImagePermissionData) {
        imagePermission = data
    }

    override fun showPromptDialog(title: String, content: String) {
        val dialog = MaterialDialogFactory.createSimpleDialog(activity) ?: return
        dialog.title(text = title)
        dialog.message(text = content)
        dialog.show()
    }

    override fun showAiSuggestions(aiSuggestionTextData: MutableList<AiSuggestionTextData>) {
        suggestionView?.setSuggestions(aiSuggestionTextData)
    }

    override fun showChatLock(chatLockData: ChatLockData?) {
        if (!isUiAlive) return
        // Anything but isShow == true hides the limit view, if it was ever created.
        if (chatLockData?.isShow != true) {
            freeCountLimitView?.visibility = View.GONE
            return
        }
        // The view is made from the bottom bar's stub on first use; picking a gift sends a chat
        // gift request with the gift id.
        val view = freeCountLimitView ?: mBinding.layoutChatBottomBar.freeCountLimitStub
            .replaceWith(ChatFreeCountLimitView(requireContext())).also { freeCountLimitView = it }
        view.bindData("im", chatLockData)
        view.setListener { giftId -> presenter.sendChatGiftRequest(giftId, null) }
    }

    override fun showUnlockInvite(unlockInviteCallData: UnlockInviteCallData) {
        // The voice call is confirmed only if the user accepts the dialog.
        val dialog = MaterialDialogFactory.createConfirmDialog(activity) { presenter.confirmVoiceCall() } ?: return
        dialog.message(text = unlockInviteCallData.text ?: "")
        dialog.show()
    }

    override fun showAnchorTaskEntrance(data: ChatAnchorTaskEntranceData?) {
        if (!isUiAlive || data == null) return
        val view = anchorTaskEntranceView ?: mBinding.vsAnchorAwardTaskEntrance
            .replaceWith(ChatAnchorTaskEntranceView(requireContext())).also { anchorTaskEntranceView = it }
        // The entrance view is created even when isShow is false, but then stays hidden.
        view.visibility = if (data.isShow) View.VISIBLE else View.GONE
        view.setData(data)
    }

    // ---- IBitmojiSelectListener ----

    override fun onEmojiSelected(emoji: String?) {
        val editText = mBinding.layoutChatBottomBar.editText
        // The emoji goes in at the cursor, not at the end of the text.
        InputUtils.insertText(editText, editText.text.toString(), emoji, editText.selectionStart)
    }

    override fun onEmotionSelected(picId: String?, emotion: NewEmotionListBean.Emotion) {
        // Stickers are sent as type 2 messages right away, and the sticker is saved with
        // TableChatEmotionUtil.postSaveChatEmotion.
        presenter.sendMessage(TableIMData.Builder().setType(2).setImageId(emotion.body).build())
        TableChatEmotionUtil.postSaveChatEmotion(emotion)
    }

    override fun onDelete(msg: String?) {
        val editText = mBinding.layoutChatBottomBar.editText
        // Focus goes to the input first, so the key events below act on it.
        editText.requestFocus()
        // A key down and up of DEL is sent, so the input deletes as if the delete key had been
        // pressed.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
    }
}
