/*
 * Runs a one-to-one chat screen for the user passed to newInstance. initOnCreateView reads that
 * user, binds the views, creates a ChatPresenter for the user id and a ChatAdapter, then starts
 * the presenter. The presenter reports back through the IMessageRoomView methods: showInitInfo
 * fills the header and keeps chatInfo, appendMessages and addMessage fill the list, and
 * showMessageStatus updates send states. Typing, the send button and the AirPanel emoji panel feed
 * sendTextMessage, and keyboardShown and emojiPanelShown decide the panel height. Long-pressing a
 * message opens a menu that copies, recalls or removes it, and the toolbar menu opens a sheet for
 * following, blocking and reporting the user.
 */
package com.live.honey.module.message.roomchat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.BaseFragment;
import com.live.honey.bean.BlockResult;
import com.live.honey.bean.ChatAnchorTaskBean;
import com.live.honey.bean.ChatBean;
import com.live.honey.bean.FollowResult;
import com.live.honey.bean.Relationship;
import com.live.honey.bean.User;
import com.live.honey.bean.im.AlertBean;
import com.live.honey.bean.im.ChatAnchorTaskEntranceData;
import com.live.honey.bean.im.ChatCall;
import com.live.honey.bean.im.ChatInitInfoBean;
import com.live.honey.bean.im.ChatLockData;
import com.live.honey.bean.im.ImagePermissionData;
import com.live.honey.bean.im.alert.UnlockInviteCallData;
import com.live.honey.bean.im.reddot.AiSuggestionTextData;
import com.live.honey.live.bean.ChatOperateData;
import com.live.honey.module.cloudim.table.QueryMessage;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUser;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.module.me.api.BlockRequest;
import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet;
import com.live.honey.module.me.presenter.PersonalRepository;
import com.live.honey.module.me.util.OtherProfileJumpHelper;
import com.live.honey.module.message.chat.ChatActivityBottomSheet;
import com.live.honey.module.message.chat.ChatFragmentCallback;
import com.live.honey.module.message.chat.ChatManager;
import com.live.honey.module.message.chat.ChatPresenter;
import com.live.honey.module.message.chat.IChatContract;
import com.live.honey.module.message.chat.adapter.ChatAdapter;
import com.live.honey.module.message.chat.adapter.ChatUpFetchHelper;
import com.live.honey.module.message.emoji.ChatEmojiView;
import com.live.honey.module.message.emoji.IBitmojiSelectListener;
import com.live.honey.module.message.panel.ListPanel;
import com.live.honey.module.message.panel.ListPanelView;
import com.live.honey.module.message.view.AirPanel;
import com.live.honey.module.report.ReportUrlListener;
import com.live.honey.module.report.ReportUtil;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.datatrack.DataTrackHelper;
import com.live.honey.util.datatrack.TDDataTrackManager;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.view.HoneyBubblePopupWindow;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.SCImageView;
import com.live.honey.view.SCLinearLayoutManager;
import com.live.honey.widget.imagepicker.ImagePicker;
import com.live.honey.widget.imagepicker.ViewLargerImageActivity;
import com.live.honey.module.feed.util.SimpleTextWatcher;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.toast.Toaster;
import com.welvavik.core.util.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public class RoomChatFragment extends BaseFragment implements IChatContract.IMessageRoomView<ChatBean>, View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * View references are looked up once in initOnCreateView, so anything that touches them must
     * run after it.
     */
    public Toolbar toolbar;
    public RecyclerView messageList;
    public EditText inputEdit;
    public ChatEmojiView emojiView;
    public ChatAdapter chatAdapter;
    public TextView titleText;
    public ImageView sendButton;
    public ImageView menuButton;
    public SCImageView avatarView;
    public TextView friendLabel;
    public TextView liveLabel;
    /**
     * Taken from the User argument, and used for the presenter binding, the adapter chat id, local
     * store writes, system-account checks and every follow, block, report and profile call.
     */
    public String userId;
    public ChatFragmentCallback callback;
    public ChatPresenter chatPresenter;
    /**
     * Holds the message popup now on screen, so showMessageMenu can close it before opening
     * another and onOperateSelected can close it after an action.
     */
    public ListPanel popupMenu = null;
    /**
     * Set from the init info on each showInitInfo call, where a missing flag counts as false.
     */
    public boolean canRecall = false;
    /**
     * The init info last shown; the presenter updates its image permission in place.
     */
    public ChatInitInfoBean chatInfo;
    /**
     * Added as a scroll listener on the message list. appendMessages turns it on and off and sets
     * or clears its listener, which asks the presenter for older pages.
     */
    public final ChatUpFetchHelper upFetchHelper = new ChatUpFetchHelper();
    /**
     * The user travels in the fragment arguments under KEY_USER, where readUserArguments expects
     * it. The callback is set directly on the new instance and is not stored in the bundle.
     */
    public static RoomChatFragment newInstance(User user, ChatFragmentCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_USER", user);
        RoomChatFragment chatFragment = new RoomChatFragment();
        chatFragment.setCallback(callback);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }
    public FrameLayout avatarFrame;
    public TextView followButton;
    public User user;
    /**
     * Delete key code used by both prebuilt key events, so focusInput acts like a press of the
     * delete key.
     */
    public int deleteKeyCode = KeyEvent.KEYCODE_DEL;
    public KeyEvent keyDownEvent = null;
    public KeyEvent keyUpEvent = null;
    /**
     * The next two flags mirror the AirPanel listener's last reports and are read together by
     * updatePanelLayout.
     */
    public boolean emojiPanelShown;
    public LinearLayout panelContainer;
    public AirPanel.Boss inputPanel;
    public boolean keyboardShown;
    /**
     * Default height of the panel container, set to 80% of the screen height in initOnCreateView.
     * For example, a 2000 px screen gives 1600 px.
     */
    public int panelHeight;

    /**
     * Created on first use in onMenuSelected and reused after that. Its click listener and follow
     * state are set again on each open.
     */
    public ChatActivityBottomSheet menuSheet;
    /**
     * The input filter caps raw text at 200 characters, so the toast shows once the trimmed text
     * reaches that cap. The send button is shown only while the trimmed text is not empty, so
     * input that is only spaces hides it.
     */
    public final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString().trim())&&editable.toString().trim().length() >= 200){
                Toaster.show(2131886544);
            }
            if (TextUtils.isEmpty(editable.toString().trim())) {
                sendButton.setVisibility(View.GONE);
            } else {
                sendButton.setVisibility(View.VISIBLE);
            }
        }

        // Passes each new input text to the emoji view, if it exists, so that view always holds
        // the current text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (emojiView != null){
                emojiView.setEditText(s.toString());
            }
        }
    };

    /**
     * Does nothing for a null bean. The relation is read without a null check, so any bean given
     * here must carry one. Follow and friend marks are left alone for system accounts, which hide
     * the follow controls. A live user gets the live label and a framed avatar background;
     * otherwise both are cleared.
     */
    @Override
    public void showInitInfo(ChatInitInfoBean bean) {
        if (bean == null) {
            return;
        }
        chatInfo = bean;
        // Boolean.TRUE.equals treats a null flag as false.
        canRecall = Boolean.TRUE.equals(bean.getCanRecall());

        User remoteProfile = bean.getRemoteProfile();
        if (remoteProfile != null) {
            ImgLoadUtil.avatar(this, avatarView, remoteProfile.avatar);
            titleText.setText(BidiFormatter.wrapWithDefaultFormatter(bean.getRemoteProfile().getName()));
        }
        boolean followed = Relationship.isFollowed(bean.getRelation().getRelationShip());

        boolean friend = Relationship.isFriend(bean.getRelation().getRelationShip());

        if (!checkSystemUser()){
            followButton.setVisibility(followed? View.GONE:View.VISIBLE);
            friendLabel.setVisibility(friend? View.VISIBLE:View.GONE);
        }

        if (Boolean.TRUE.equals(bean.isLiving())){

            liveLabel.setVisibility(View.VISIBLE);
            avatarFrame.setBackgroundResource(2131230958);
        }else {
            liveLabel.setVisibility(View.GONE);
            avatarFrame.setBackground(null);
        }
    }

    @Override
    public int provideLayoutId() {
        return 2131493077;
    }
    /**
     * Sends a notice update for the given dialog id to the adapter. It is skipped while the
     * adapter does not exist yet.
     */
    public void updateMessage(String dialogId, String alert) {
        if (chatAdapter == null) {
            return;
        }
        chatAdapter.updateNotice(dialogId, alert);
    }
    public void onPresenterError(int code, String message) {
    }
    public void onPresenterEvent(String newSession, String lastSession) {
    }
    /**
     * Called with a message id from the remove action in onOperateSelected.
     */
    public void removeMessage(String session) {
        if (chatAdapter != null) {
            chatAdapter.removeMessage(session);

             // After removal, the message is deleted from the local store and the new last item
             // becomes the stored conversation's text. That item is null when the list is now empty.
             int size = chatAdapter.getItemCount();
            ChatBean chatBean = null;
            if (size > 0) {
                chatBean = chatAdapter.getItem(size - 1);
            }
            TableUtil.saveChatMessage(userId, session, chatBean);
        }
    }

    public void onAlert(AlertBean bean) {

    }

    /**
     * The text argument is not used.
     */
    public void sendCardMessage(String text, String data) {

        // Type 2 sends an image message whose image id is the given data.
        TableIMData tableIMData = new TableIMData.Builder().setType(2).setImageId(data).build();
        chatPresenter.sendMessage(tableIMData);
    }
    /**
     * Passes the path to the presenter for upload, and prints any exception rather than letting it
     * escape.
     */
    public void uploadFile(String localPath) {
        try {

            File file = new File(localPath);
            chatPresenter.uploadImage(file.getPath());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Type 1 is a text message with the given content. Null or empty text sends nothing, while
     * callers such as sendInputText have already trimmed and length-checked it.
     */
    public final void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TableIMData tableIMData = new TableIMData.Builder().setType(1).setContent(text).build();
        chatPresenter.sendMessage(tableIMData);
    }

    public void setCallback(ChatFragmentCallback callback) {
        this.callback = callback;
    }
    /**
     * The adapter finds the message by id and sets its state. handleItemChildClick also calls this
     * with state 1 before a resend.
     */
    @Override
    public void showMessageStatus(String messageId, int state) {
        if (chatAdapter != null) {
            chatAdapter.updateSendState(messageId, state);
        }
    }
    @Override
    public void showUserInfo(TableUser data) {
        if (chatAdapter != null) {
            chatAdapter.updateTaskState(data);
        }
    }


    /**
     * While the keyboard or the emoji panel is shown, the container is 350 dp tall; otherwise it
     * returns to panelHeight. For example, with a 1600 px default and the keyboard up, it shrinks
     * to 350 dp, and it grows back when both flags are false.
     */
    public final void updatePanelLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        if (keyboardShown || emojiPanelShown) {
            layoutParams.height = UIUtil.dpToPx(350);
        } else {
            layoutParams.height = panelHeight;
        }
        panelContainer.setLayoutParams(layoutParams);
    }

    /**
     * Sends a follow request for this user, bound to this fragment's lifecycle. On success the
     * follow button is hidden, except for system accounts, whose button is not touched. Errors are
     * left to the default callback handling.
     */
    public final void fetchFollowStatus() {
        PersonalRepository.INSTANCE.doFollow(userId, null, null, true, this, new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (checkSystemUser()){
                    return;
                }
                followButton.setVisibility(View.GONE);
            }
        });
    }

    public final void readUserArguments() {
        // Requires a User under KEY_USER, as newInstance stores it. userId feeds the presenter,
        // the adapter and every local store lookup.
        user = (User) getArguments().getSerializable("KEY_USER");
        userId = user.getUid();
    }

    /**
     * Runs on every panel-open event, not only the first one.
     */
    public final void initEmojiPanel() {
        // The host activity must implement IBitmojiSelectListener, or this cast throws. This runs
        // each time the emoji panel opens, so emojis are loaded again each time.
        emojiView.setListener((IBitmojiSelectListener) getActivity());
        emojiView.loadEmotionList();
    }


    /**
     * Panel buttons that selectPanelTab marks. The picture button is not in this list.
     */
    public int[] panelViewIds = {
            R.id.btn_chat_audio,
            R.id.btn_chat_emoji,
            R.id.btn_chat_gift,
    };


    // System notification accounts
    public final boolean checkSystemUser() {
        // Matches only these two exact ids. A null userId matches neither, so it returns false.
        return TextUtils.equals("INFORM_10000", userId) || TextUtils.equals("10000",userId);
    }

    /**
     * A tap on the failed-send icon resends the message. Its state is first set to 1 on both the
     * bean and the adapter row, so the row changes before the presenter sends again.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_fail_me) {
            ChatBean chatBean = chatAdapter.getItems().get(position);
            chatBean.sendState = 1;
            showMessageStatus(chatBean.msgID, 1);
            chatPresenter.resendMessage(chatBean);
            return;
        }
        ChatBean data = chatAdapter.getItem(position);
        // On an image message (itemType 2) with a URL, tapping the photo opens the large image.
        // Any other child view opens the profile, except for system accounts.
        if (view.getId() == R.id.image_me_iv || view.getId() == R.id.image_her_iv) {
            if (data.itemType == 2
                    && !TextUtils.isEmpty(data.imageUrl)) {
                ViewLargerImageActivity.start(getActivity(), data.imageUrl);
                return;
            }
        } else {
            if (checkSystemUser()) {
                return;
            }
            openUserProfile();
        }
    }

    /**
     * Only itemType 8 rows react to a tap. They open the goto target carried in the row's activity
     * data, so such rows must have that data.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatBean data = chatAdapter.getItem(position);
        if (data == null) {
            return;
        }

        if (data.itemType == 8) {
            GotoHelper.openGoto(getActivity(), data.activity.mgoto);
        }
    }
    /**
     * Returns true, which consumes the long press, only for the image, container and
     * message-layout child views that are also registered for long clicks. Any other view id, or a
     * missing row, returns false.
     */
    private boolean handleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        ChatBean data = chatAdapter.getItem(position);
        if (data == null) {
            return false;
        }
        if (view.getId() == R.id.image_me_iv
                || view.getId() == R.id.image_her_iv
                || view.getId() == R.id.container_chat_me
                || view.getId() == R.id.container_chat_her
                || view.getId() == R.id.message_me_layout
                || view.getId() == R.id.message_her_layout) {
            showMessageMenu(view, data);
            return true;
        }
        return false;
    }
    /**
     * Gaining focus resets the panel button selection and jumps to the newest message, so the
     * latest text stays in view above the keyboard.
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            selectPanelTab(0);
            scrollToBottom();
        }
    }
    /**
     * The text is trimmed first. Empty text sends nothing, and text over 200 characters only shows
     * the limit toast. The input is cleared only after a send.
     */
    private void sendInputText(View v) {
        String textContent = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(textContent)) {
            return;
        }
        if (textContent.length()>200) {
            Toaster.show(2131886544);
            return;
        }
        sendTextMessage(textContent);
        inputEdit.getText().clear();
    }
    /**
     * Registered on the message list, not the input. Lifting a finger on the list hides the
     * keyboard, and returning false lets the list still scroll and handle taps.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            UIUtil.hideKeyboardFromView(inputEdit);
        }
        return false;
    }
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(inputEdit);
    }
    /**
     * Jumps without animation to the last adapter position. It does nothing until both the list
     * and the adapter exist.
     */
    public void scrollToBottom() {
        if (messageList != null && chatAdapter != null) {
            messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }
    @Override
    public void initOnCreateView() {
        // Must run first, because userId is needed below by checkSystemUser, the presenter binding
        // and the adapter.
        readUserArguments();
        // Both events are built once and reused by focusInput.
        keyDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN, deleteKeyCode);
        keyUpEvent = new KeyEvent(KeyEvent.ACTION_UP, deleteKeyCode);
        panelContainer = (LinearLayout) mView.findViewById(R.id.chatPanelContainer);
        inputPanel = (AirPanel.Boss) mView.findViewById(R.id.airPanelView);
        titleText = (TextView) mView.findViewById(R.id.tvChatTitle);
        messageList = (RecyclerView) mView.findViewById(R.id.rvMessageList);
        inputEdit = (EditText) mView.findViewById(R.id.etMessageInput);
        emojiView = (ChatEmojiView) mView.findViewById(R.id.emojiView);
        toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        sendButton = (ImageView) mView.findViewById(R.id.ivSend);
        menuButton = (ImageView) mView.findViewById(R.id.ivMenu);
        avatarView = (SCImageView) mView.findViewById(R.id.ivAvatar);
        friendLabel = (TextView) mView.findViewById(R.id.tvFriend);
        liveLabel = (TextView) mView.findViewById(R.id.tvLiveStatus);
        avatarFrame = (FrameLayout) mView.findViewById(R.id.avatarLayout);
        followButton = (TextView) mView.findViewById(R.id.tvFollowAction);

        // The container starts at the default height, which updatePanelLayout returns to whenever
        // neither the keyboard nor the emoji panel is shown.
        panelHeight = (int) (ScreenUtils.getScreenHeight() * 0.80);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        layoutParams.height = panelHeight;
        panelContainer.setLayoutParams(layoutParams);
        mView.findViewById(R.id.ivBackButton).setOnClickListener(this);
        mView.findViewById(R.id.ivBack).setOnClickListener(this);
        mView.findViewById(R.id.btn_chat_audio).setOnClickListener(this);
        mView.findViewById(R.id.btn_chat_emoji).setOnClickListener(this);
        mView.findViewById(R.id.btn_chat_picture).setOnClickListener(this);
        mView.findViewById(R.id.btn_chat_gift).setOnClickListener(this);
        titleText.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        followButton.setOnClickListener(this);


        // The name from the arguments is used until showInitInfo replaces it with the remote
        // profile name. The string resource is the fallback when there is no name.
        if (user != null && !TextUtils.isEmpty(user.getName())){
            titleText.setText(BidiFormatter.wrapWithDefaultFormatter(user.getName()));

        }else {
            titleText.setText(UIUtil.getString(2131886779));
        }

        menuButton.setVisibility(View.VISIBLE);
        menuButton.setEnabled(true);

        // The menu is kept in the layout but hidden and disabled for system accounts, so it cannot
        // be tapped.
        if (checkSystemUser()) {
            menuButton.setVisibility(View.INVISIBLE);
            menuButton.setEnabled(false);
        }

        // The view is attached before start, so presenter callbacks have a view to reach.
        chatPresenter = new ChatPresenter();
        chatPresenter.bind(getContext(), userId, 1);
        chatPresenter.attachView(this);

        LinearLayoutManager layoutManager = new SCLinearLayoutManager(getContext());
        // Stacking from the end keeps short conversations against the bottom, near the input.
        layoutManager.setStackFromEnd(true);
        messageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets 10 dp on top and every other row 2.5 dp. Each row also gets
                // 2.5 dp below, so two neighbouring bubbles end up 5 dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = UIUtil.dpToPxFloat(10.0F);
                } else {
                    outRect.top = UIUtil.dpToPxFloat(2.5f);
                }

                outRect.bottom = UIUtil.dpToPxFloat(2.5f);
            }
        });
        messageList.setLayoutManager(layoutManager);
        messageList.setItemAnimator(null);
        chatAdapter = new ChatAdapter();
        chatAdapter.setChatId(userId);
        messageList.setAdapter(chatAdapter);
        messageList.addOnScrollListener(upFetchHelper);
        // Runs after the adapter is set, because addMessage and appendMessages do nothing while
        // chatAdapter is null.
        chatPresenter.start();
        // The failed icon, the other user's avatar and both image views send taps to
        // handleItemChildClick. The avatar falls to its profile branch.
        for (int id : new int[]{R.id.iv_fail_me, R.id.iv_avatar_her, R.id.image_me_iv, R.id.image_her_iv}) {
            chatAdapter.addOnItemChildClickListener(id, (adapter, view, position) -> handleItemChildClick(adapter, view, position));
        }
        chatAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        for (int id : new int[]{R.id.image_me_iv, R.id.image_her_iv, R.id.container_chat_me,
                R.id.container_chat_her, R.id.message_me_layout, R.id.message_her_layout}) {
            chatAdapter.addOnItemChildLongClickListener(id, (adapter, view, position) -> handleItemChildLongClick(adapter, view, position));
        }
        inputEdit.setOnFocusChangeListener(this::onInputFocusChanged);
        sendButton.setOnClickListener(this::sendInputText);
        // Caps the raw input at 200 characters. The text watcher and sendInputText then apply
        // their own checks to the trimmed text.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        inputEdit.addTextChangedListener(textWatcher);
        messageList.setOnTouchListener(this::onInputTouch);

        // Both callbacks store their flag before updatePanelLayout reads it. Closing the emoji
        // panel brings the keyboard back, so the input area is not left empty.
        inputPanel.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean isShow) {
                emojiPanelShown = isShow;
                if (isShow) {
                    scrollToBottom();
                    initEmojiPanel();
                } else {
                    KeyboardUtil.showKeyboard(inputEdit);
                }
                updatePanelLayout();
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean isShow) {
                keyboardShown = isShow;
                if (isShow) {
                    scrollToBottom();
                }
                updatePanelLayout();
            }
        });
        // Gives the panel a way to hide the soft keyboard through this fragment.
        inputPanel.setup(() -> hideKeyboard());
    }
    /**
     * Opens this chat user's profile page. Callers check for system accounts themselves.
     */
    public final void openUserProfile() {
        OtherProfileJumpHelper.jumpToProfile(getActivity(), userId, null);
    }
    public void onLoadError(int code, String msg) {
    }
    /**
     * The fragment-detached check is added to the null checks, so a message is only added and
     * scrolled to while the fragment is attached.
     */
    @Override
    public void addMessage(ChatBean data) {
        // Messages arriving after detach are ignored.
        if (chatAdapter != null && chatPresenter != null && !isDetached()){
            chatAdapter.add(data);
            scrollToBottom();
        }


    }
    /**
     * When clear is true, the batch is added and the list jumps to the bottom. A batch of 20 or
     * more turns on up-fetch, with the presenter loading older pages. When clear is false, an
     * older page goes in at the top and loading ends. A page that is empty or under 20 turns
     * up-fetch off. For example, 20 then 12 allows one more fetch and then stops.
     */
    @Override
    public void appendMessages(List<ChatBean> data, boolean clear) {
        if (getContext() == null || chatAdapter == null) {
            return;
        }
        if (clear) {
            chatAdapter.addAll(data);
            if (data.size() >= 20) {
                upFetchHelper.setUpFetchListener(chatPresenter);
                upFetchHelper.setUpFetchEnable(true);
            }
            scrollToBottom();
        } else {
            chatAdapter.addAll(0,data);
            upFetchHelper.finishLoading();

            if (CommonUtil.isNullOrEmpty(data) || data.size() < 20) {

                upFetchHelper.setUpFetchEnable(false);
                upFetchHelper.setUpFetchListener(null);
            }
        }
    }
    /**
     * Needs a logged-in user. ChatManager builds the actions for this message, and a null result
     * means there is no menu for it. The popup is placed above the pressed view with 8 dp margins.
     */
    public final void showMessageMenu(View anchor, ChatBean bean) {
        if (!SimpleUser.isLoggedIn()){
            return;
        }
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }


        ListPanelView items = ChatManager.INSTANCE.createPanelView(getActivity(), bean, data -> onOperateSelected(bean,data));
        if (items == null) {
            return;
        }
        popupMenu = new ListPanel(getActivity()).setAnchorView(anchor).setContentView(items).setPosition(HoneyBubblePopupWindow.Position.TOP).setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8), UIUtil.dpToPx(8)).buildPopup().show();
    }
    /**
     * Does nothing, not even closing the popup, once the presenter is gone.
     */
    private void onOperateSelected(ChatBean bean, ChatOperateData data) {


        if (chatPresenter == null) {
            return;
        }
        // Type 1 copies the text, 2 recalls the message and 3 removes it from the list and local
        // store. Any other type only closes the menu.
        switch (data.getType()) {
            default:
                break;
            case 1:
                UIUtil.copyToClipboard(bean.text);
                break;
            case 2:
                showReportDialog(bean);
                break;
            case 3:
                removeMessage(bean.msgID);
                break;

        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }
    /**
     * The dialog factory may return null, and then nothing is shown.
     */
    public final void showReportDialog(ChatBean reportUserBean) {
        if (!SimpleUser.isLoggedIn()){
            return;
        }

        // The recall is sent only when the confirm button is pressed.
        MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(), d -> reportMessage(reportUserBean, d));
        if (dialog != null) {
            dialog.message(null, UIUtil.getString(2131886549), null);
            dialog.show();
        }
    }
    /**
     * Recalls the message through ChatManager using the chat user id, message id and message time.
     * Unit is returned for the Kotlin dialog callback.
     */
    private Unit reportMessage(ChatBean bean, MaterialDialog dialog) {
        ChatManager.INSTANCE.recallMessage(this, userId, null, bean.msgID, bean.time);
        return Unit.INSTANCE;
    }
    /**
     * 选择面板
     */
    public final void selectPanelTab(int index) {
        // A button is selected only when its view id equals the index passed in; every other
        // button is deselected.
        for (int i = 0; i < panelViewIds.length; i++) {

            if (panelViewIds[i] == index) {
                mView.findViewById(panelViewIds[i]).setSelected(true);
            } else {
                mView.findViewById(panelViewIds[i]).setSelected(false);
            }
        }
    }

    /**
     * Uses the passed id, not the field. On error the server message is shown. On success a toast
     * shows and the host callback is asked to refresh, if one is still set.
     */
    public void doBlackTask(String userId) {
        new BlockRequest(userId).execute(new RequestCallback<BlockResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(int code, BlockResult data) {
                super.onSuccess(code, data);
                Toaster.show(2131887248);
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        });
    }
    /**
     * A new listener is built on each call, and onMenuSelected installs it on every sheet open.
     * Follow from the sheet is tracked with source 5, while the header button uses 7.
     */
    public final OtherProfileManageBottomSheet.OnManageClickListener getOnManageClickListener() {
        return new OtherProfileManageBottomSheet.OnManageClickListener() {
            @Override
            public void onFollowClick() {
                DataTrackHelper.trackFollowClick(5, userId);
                fetchFollowStatus();
            }

            @Override
            public void onBlockClick() {
                if (!SimpleUser.isLoggedIn()) {
                    return;
                }
                MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getContext(), d -> confirmBlock(d));
                if (dialog != null) {
                    dialog.title(2131886222, null);
                    dialog.message(2131886209, null, null);
                    dialog.show();
                }
            }

            // The block request runs and block success is tracked as soon as the user confirms,
            // without waiting for the server reply.
            private Unit confirmBlock(MaterialDialog dialog) {
                doBlackTask(userId);
                DataTrackHelper.trackBlockSuccess(2);
                return Unit.INSTANCE;
            }

            @Override
            public void onReportClick() {
                // ReportUtil gets this fragment and the chat user id, and the URL it returns opens
                // in a web view with a toolbar.
                new ReportUtil(ReportUtil.ReportType.IM, userId, RoomChatFragment.this, new ReportUrlListener() {
                    @Override
                    public void onReceiveUrl(String url) {
                        WebViewActivity.startWithToolbar(getActivity(), url, true);
                    }
                });
            }


        };
    }
    /**
     * The sheet shows the management actions for this chat user.
     */
    public final void onMenuSelected() {
        if (menuSheet == null) {
            menuSheet = new ChatActivityBottomSheet();
        }
        menuSheet.manageClickListener = getOnManageClickListener();
        ChatInitInfoBean chatMessage = chatInfo;
        if (chatMessage != null){
            // A followed or friend relation counts as followed. Without chat info, the sheet keeps
            // its previous follow state.
            menuSheet.following = Relationship.isFollowed(chatMessage.getRelation().getRelationShip());
        }

        menuSheet.show(getActivity());
    }
    // Focuses the input and sends it a delete key press
    public void focusInput() {

        if (inputEdit == null) {
            return;
        }
        inputEdit.requestFocus();
        inputEdit.onKeyDown(deleteKeyCode,keyDownEvent);
        inputEdit.onKeyUp(deleteKeyCode,keyUpEvent);
    }

    /**
     * Inserts the emoji text at the current selection start. Nothing happens before the input view
     * exists.
     */
    public void insertEmoji(String source) {
        if (inputEdit == null) {
            return;
        }
        int start = inputEdit.getSelectionStart();
        InputUtils.insertText(inputEdit, inputEdit.getText().toString(), source, start);
    }
    /**
     * Both back controls hide the keyboard first. ivBack asks the host to refresh, while
     * ivBackButton asks it to go back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                KeyboardUtil.hideKeyboard(v);
                if (callback != null) {
                    callback.onRefresh();
                }
                break;
            case R.id.ivBackButton:
                KeyboardUtil.hideKeyboard(v);
                if (callback != null) {
                    callback.onBack();
                }
                break;
            case R.id.btn_chat_picture:
                ChatInitInfoBean chatMessage = chatInfo;
                if (chatMessage == null) {
                    return;
                }

                ArrayMap<String, Object> eventParams = new ArrayMap<>();

                // A disabled image permission blocks picking and logs result 2. Otherwise result 1
                // is logged and the picker opens for one image with request code 23.
                ImagePermissionData imagePermission = chatMessage.getImagePermission();
                if (imagePermission != null && !imagePermission.getEnable()) {
                    eventParams.put("click_impicture_result", "2");
                    Toaster.show(UIUtil.getString(2131886149));
                }else {
                    selectPanelTab(0);
                    eventParams.put("click_impicture_result", "1");
                    Intent intent = ImagePicker.from(getActivity()).setShowCamera(true).setLimit(1).buildIntent("from_chat", null);
                    if (intent != null) {
                        getActivity().startActivityForResult(intent, 23);
                    }
                }

                TDDataTrackManager.INSTANCE.dispatchEvent("click_imdialog_picture", eventParams);
                break;
            // The emoji button works as a toggle: if the panel is already open it brings the
            // keyboard back, and otherwise it opens the panel.
            case R.id.btn_chat_emoji:
                if (inputPanel.isOpen()) {
                    KeyboardUtil.showKeyboard(inputEdit);
                    break;
                }
                inputPanel.openPanel();
                break;
            // Gift and audio only show the same toast here.
            case R.id.btn_chat_gift:
            case R.id.btn_chat_audio:
                Toaster.show(2131887075);
                break;
            // Only the exact id 10000 is excluded here, and a logged-in user is required before
            // the profile opens.
            case R.id.tvChatTitle:
            case R.id.ivAvatar:
                if (TextUtils.equals(userId, "10000")) {
                    return;
                }
                if (SimpleUser.isLoggedIn()){
                    OtherProfileJumpHelper.jumpToProfile(getActivity(), userId, null);
                }
                break;
            case R.id.ivMenu:
                onMenuSelected();
                break;
            // Tracked with source 7, then a follow request is sent, whose success hides this
            // button.
            case R.id.tvFollowAction:
                DataTrackHelper.trackFollowClick(7, userId);
                fetchFollowStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Detaching the presenter view and dropping the host callback stops later presenter results
     * and follow or block replies from reaching the host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        callback = null;
    }
    /**
     * Removes the watcher and the key and focus listeners from the input when its view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (inputEdit != null) {
            inputEdit.removeTextChangedListener(textWatcher);
            inputEdit.setOnKeyListener(null);
            inputEdit.setOnFocusChangeListener(null);
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
    /**
     * Asks the emoji view to fetch its auth info each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        emojiView.fetchAuthInfo();
    }

    /**
     * Rebinds the presenter to another id in mode 1. The userId field and the adapter chat id keep
     * their values.
     */
    public void resetChatSession(String userId) {
        chatPresenter.bind(getContext(), userId, 1);
    }

    @Override
    public ChatAdapter getAdapter() {
        return chatAdapter;
    }

    @Override
    public void showToast(String text) {
        Toaster.show(text);
    }

    /**
     * The type is ignored, so every notice is shown as a plain toast.
     */
    @Override
    public void showNotice(int type, String content) {
        Toaster.show(content);
    }

    /**
     * Shows a simple dialog with the given title and content, if the factory returns one.
     */
    @Override
    public void showPromptDialog(String title, String content) {
        MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createSimpleDialog(getActivity());
        if (dialog != null) {
            dialog.title(null, title);
            dialog.message(null, content, null);
            dialog.show();
        }
    }

    /**
     * The presenter changes the image permission inside the init info kept in chatInfo, which the
     * picture button reads.
     */
    @Override
    public void showImagePermission(ImagePermissionData data) {
    }

    // This screen has no call button, anchor task, AI suggestion, chat lock or other-conversation
    // views, so these presenter results are not shown here.
    @Override
    public void showCall(ChatCall call) {
    }

    @Override
    public void showAnchorTask(ChatAnchorTaskBean bean) {
    }

    @Override
    public void setUnreadCount(int unread) {
    }

    @Override
    public void addQueriedMessage(QueryMessage message) {
    }

    @Override
    public void showTip(String checkboxContent, String content, int type) {
    }

    @Override
    public void showAiSuggestions(List<AiSuggestionTextData> aiSuggestionTextData) {
    }

    @Override
    public void showChatLock(ChatLockData chatLockData) {
    }

    @Override
    public void showUnlockInvite(UnlockInviteCallData unlockInviteCallData) {
    }

    @Override
    public void showAnchorTaskEntrance(ChatAnchorTaskEntranceData data) {
    }
}
