package com.live.honey.module.message.roomchat;

import toast.ToastUtil;

import android.content.DialogInterface;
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

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.BaseFragment;
import com.live.honey.bean.BlockResult;
import com.live.honey.bean.ChatBean;
import com.live.honey.bean.FollowResult;
import com.live.honey.bean.Relationship;
import com.live.honey.bean.User;
import com.live.honey.bean.im.AlertBean;
import com.live.honey.bean.im.ChatInitInfoBean;
import com.live.honey.live.bean.ChatOperateData;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet;
import com.live.honey.module.message.chat.ChatActivityBottomSheet;
import com.live.honey.module.message.chat.ChatAdapter;
import com.live.honey.module.message.emoji.ChatEmojiView;
import com.live.honey.module.message.emoji.EmojiListener;
import com.live.honey.module.message.panel.ChatPopupMenu;
import com.live.honey.module.message.view.AirPanelStateListener;
import com.live.honey.module.message.view.AirPanelView;
import com.live.honey.module.report.ReportCallback;
import com.live.honey.module.report.ReportDialog;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.view.PopupAlign;
import com.live.honey.view.SCImageView;
import com.live.honey.view.SCLinearLayoutManager;
import com.live.honey.view.DialogBuilder;
import com.live.honey.widget.imagepicker.ViewLargerImageActivity;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.util.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;

import text.MessageTextFormatter;

import java.io.File;
import java.util.List;

import chatdata.ChatDataManager;
import chatdata.ChatMessage;

import chat.ChatMessageService;
import chat.ChatPresenter;
import chat.ChatView;

import picker.ImagePicker;

import watcher.SimpleTextWatcher;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

import ui.CollectionUtils;
import ui.FileHelper;
import ui.ResUtils;

import analytics.AnalyticsEvents;
import analytics.AnalyticsTracker;
import app.AppContext;
import block.BlockRequest;
import callback.ChatCallback;
import dialog.CommonDialog;
import dialog.DialogAction;
import filter.MaxLengthFilter;
import follow.FollowManager;
import format.NameFormatter;
import keyboard.KeyboardUtils;
import profile.ProfileNavigator;
import router.ActionRouter;

/**
 * One-to-one chat screen. It loads and shows messages through ChatPresenter, sends text and cards,
 * and drives the input, emoji panel and toolbar actions for the user passed under KEY_USER.
 */
public class RoomChatFragment extends BaseFragment implements ChatView<ChatBean>, View.OnClickListener, DialogInterface.OnDismissListener {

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
    public String userId;
    public ChatCallback callback;
    public ChatPresenter chatPresenter;
    public ChatPopupMenu popupMenu = null;
    public boolean canRecall = false;
    /**
     * The callback is kept only as a field, not in the Bundle. A fragment that Android rebuilds
     * from saved state therefore has a null callback, and every use below checks for null.
     */
    public static RoomChatFragment newInstance(User user, ChatCallback callback) {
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
    public int deleteKeyCode = KeyEvent.KEYCODE_DEL;
    public KeyEvent keyDownEvent = null;
    public KeyEvent keyUpEvent = null;
    public boolean emojiPanelShown;
    public LinearLayout panelContainer;
    public AirPanelView inputPanel;
    public boolean keyboardShown;
    public int panelHeight;

    public ChatActivityBottomSheet menuSheet;
    public final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // The toast fires on each edit while the trimmed text is 200 characters or longer.
            // sendInputText refuses only lengths above 200, so exactly 200 still sends.
            if (!TextUtils.isEmpty(editable.toString().trim())&&editable.toString().trim().length() >= 200){
                ToastUtil.showToast(2131886544);
            }
            // A text of only spaces counts as empty here, so the send button stays hidden.
            if (TextUtils.isEmpty(editable.toString().trim())) {
                sendButton.setVisibility(View.GONE);
            } else {
                sendButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the full current text to the emoji view on every change. The null check
            // covers edits made before initOnCreateView has bound the view.
            if (emojiView != null){
                emojiView.setEditText(s.toString());
            }
        }
    };

    @Override
    public void onChatInitInfo(ChatInitInfoBean bean) {
        if (bean == null) {
            return;
        }
        canRecall = bean.canRecall;

        User remoteProfile = bean.remoteProfile;
        if (remoteProfile != null) {
            avatarView.setImageUrl(remoteProfile.avatar);
            titleText.setText(NameFormatter.format(bean.remoteProfile.getName()));
        }
        // Follow and friend state both come from the same relationship value.
        boolean followed = Relationship.isFollowed(bean.relation.relationShip);

        boolean friend = Relationship.isFriend(bean.relation.relationShip);

        // System accounts keep the follow button and friend label as the layout defines them.
        if (!checkSystemUser()){
            followButton.setVisibility(followed? View.GONE:View.VISIBLE);
            friendLabel.setVisibility(friend? View.VISIBLE:View.GONE);
        }

        // The live label and the avatar frame background are switched together. Both are reset
        // when the user is not live, so the frame does not keep a stale background.
        if (bean.isLiving){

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
    @Override
    public void updateMessage(String dialogId, String alert) {
        if (chatAdapter == null) {
            return;
        }
        chatAdapter.updateNotice(dialogId, alert);
    }
    @Override
    public void onPresenterError(int code, String message) {
    }
    @Override
    public void onPresenterEvent(String newSession, String lastSession) {
    }
    @Override
    public void removeMessage(String session) {
        if (chatAdapter != null) {
            chatAdapter.removeMessage(session);

             // After removal, the new last item goes to ChatDataManager so the stored conversation
             // can reflect it. That item is null when the list is now empty.
             int size = chatAdapter.getItemCount();
            ChatBean chatBean = null;
            if (size > 0) {
                chatBean = (ChatBean) chatAdapter.getItem(size - 1);
            }
            ChatDataManager.deleteMessage(userId, session, chatBean);
        }
    }

    @Override
    public void onAlert(AlertBean bean) {

    }

    public void sendCardMessage(String text, String data) {

        // Type 2 sends a card whose uid is the given data.
        TableIMData tableIMData = new TableIMData.Builder().setType(2).setUid(data).build();
        chatPresenter.sendData(tableIMData);
    }
    public void uploadFile(String localPath) {
        try {

            File file = new File(localPath);
            FileHelper.sendFile(AppContext.get(), file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Type 1 is a plain text message.
        TableIMData tableIMData = new TableIMData.Builder().setType(1).setText(text).build();
        chatPresenter.sendData(tableIMData);
    }

    public void setCallback(ChatCallback callback) {
        this.callback = callback;
    }
    @Override
    public void updateMessageState(String s, int state) {
        if (chatAdapter != null) {
            chatAdapter.updateSendState(s, state);
        }
    }
    @Override
    public void appendMessage(ChatMessage data) {
        if (chatAdapter != null) {
            chatAdapter.updateTaskState(data);
        }
    }


    /**
     * While the keyboard or emoji panel is up, the panel is fixed at 350dp. Otherwise it returns
     * to panelHeight, which is 80% of the screen.
     */
    public final void updatePanelLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        if (keyboardShown || emojiPanelShown) {
            layoutParams.height = ResUtils.dpToPx(350);
        } else {
            layoutParams.height = panelHeight;
        }
        panelContainer.setLayoutParams(layoutParams);
    }

    public final void fetchFollowStatus() {
        // On success the follow button is hidden, except for system accounts.
        FollowManager.INSTANCE.follow(userId, new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (checkSystemUser()){
                    return;
                }
                followButton.setVisibility(View.GONE);
            }
        }, this);
    }

    public final void readUserArguments() {
        // Requires a User under KEY_USER, as newInstance stores it. userId feeds the presenter,
        // the adapter and every ChatDataManager lookup.
        user = (User) getArguments().getSerializable("KEY_USER");
        userId = user.getUid();
    }

    public final void initEmojiPanel() {
        // The host activity must implement EmojiListener, or this cast throws. This runs each time
        // the emoji panel opens, so emojis are loaded again each time.
        emojiView.setListener((EmojiListener) getActivity());
        emojiView.loadEmojis();
    }


    /**
     * These hold view ids. selectPanelTab compares them with its argument, and R ids are never 0,
     * so selectPanelTab(0) deselects every tab.
     */
    public int[] panelViewIds = {
            R.id.btn_chat_audio,
            R.id.btn_chat_emoji,
            R.id.btn_chat_gift,
    };


    // System notification accounts
    public final boolean checkSystemUser() {
        // Either form of the id marks the system notification account.
        return TextUtils.equals("INFORM_10000", userId) || TextUtils.equals("10000",userId);
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is marked as sending (state 1), both in the bean and in the adapter, before the
        // resend is issued. This way the error icon changes at once.
        if (view.getId() == R.id.ivSendError) {
            ChatBean chatBean = chatAdapter.getData().get(position);
            chatBean.sendState = 1;
            updateMessageState(chatBean.msgID, 1);
            chatPresenter.resendMessage(chatBean);
            return;
        }
        ChatBean data = chatAdapter.getItem(position);
        // On an image message (itemType 2) with a URL, tapping the header or nickname opens the
        // large image. Any other child view opens the profile, except for system accounts.
        if (view.getId() == R.id.chatHeaderImageView || view.getId() == R.id.tvUserNickName) {
            if (data.itemType == 2
                    && !MessageTextFormatter.isEmpty(data.imageUrl)) {
                ViewLargerImageActivity.launch(getActivity(), data.imageUrl);
                return;
            }
        } else {
            if (checkSystemUser()) {
                return;
            }
            openUserProfile();
        }
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatBean data = chatAdapter.getItem(position);
        if (data == null) {
            return;
        }

        // Only itemType 8 rows react to a row tap. They route through their activity's goto
        // target.
        if (data.itemType == 8) {
            ActionRouter.route(getActivity(), data.activity.mgoto);
        }
    }
    private boolean handleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        ChatBean data = chatAdapter.getItem(position);
        if (data == null) {
            return false;
        }
        // The menu opens only for these child views. Returning false for others lets the long
        // press reach other handlers.
        if (view.getId() == R.id.chatHeaderImageView
                || view.getId() == R.id.tvUserNickName
                || view.getId() == R.id.tvUserGift
                || view.getId() == R.id.tvMessage
                || view.getId() == R.id.svgaImageView
                || view.getId() == R.id.tvUserMoment) {
            showMessageMenu(view, data);
            return true;
        }
        return false;
    }
    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            selectPanelTab(0);
            scrollToBottom();
        }
    }
    private void sendInputText(View v) {
        // The 200 limit applies to the trimmed text. The input is cleared only after the send
        // call, so a rejected text stays in the field.
        String textContent = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(textContent)) {
            return;
        }
        if (textContent.length()>200) {
            ToastUtil.showToast(2131886544);
            return;
        }
        sendTextMessage(textContent);
        inputEdit.getText().clear();
    }
    private boolean onInputTouch(View v, MotionEvent event) {
        // Touching the message list hides the soft input on finger up. Returning false leaves
        // scrolling and clicks to the list.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ResUtils.hideSoftInput(inputEdit);
        }
        return false;
    }
    private void hideKeyboard() {
        KeyboardUtils.hide(inputEdit);
    }
    public void scrollToBottom() {
        if (messageList != null && chatAdapter != null) {
            messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }
    @Override
    public void initOnCreateView() {
        readUserArguments();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Both events are built once and reused by
        // focusInput.
        keyDownEvent = new KeyEvent(0, deleteKeyCode);
        keyUpEvent = new KeyEvent(1, deleteKeyCode);
        panelContainer = (LinearLayout) mView.findViewById(R.id.chatPanelContainer);
        inputPanel = (AirPanelView) mView.findViewById(R.id.airPanelView);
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

        // For example, a 2000px screen gives a 1600px panel. updatePanelLayout falls back to this
        // value when no keyboard or emoji panel is shown.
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


        if (user != null && !TextUtils.isEmpty(user.getName())){
            titleText.setText(NameFormatter.format(user.getName()));

        }else {
            titleText.setText(ResUtils.getString(2131886779));
        }

        menuButton.setVisibility(View.VISIBLE);
        menuButton.setEnabled(true);

        // INVISIBLE rather than GONE keeps the toolbar layout unchanged for system accounts.
        if (checkSystemUser()) {
            menuButton.setVisibility(View.INVISIBLE);
            menuButton.setEnabled(false);
        }

        // The presenter needs userId, so readUserArguments must run first. The view is attached
        // before start so that results can reach this fragment.
        chatPresenter = new ChatPresenter(userId, 1, getContext());
        chatPresenter.attachView(this);

        LinearLayoutManager layoutManager = new SCLinearLayoutManager(getContext());
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        messageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets 10dp on top and every other row 2.5dp. Each row also gets
                // 2.5dp at the bottom, so neighbouring messages sit 5dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ResUtils.dpToPxFloat(10.0F);
                } else {
                    outRect.top = ResUtils.dpToPxFloat(2.5f);
                }

                outRect.bottom = ResUtils.dpToPxFloat(2.5f);
            }
        });
        messageList.setLayoutManager(layoutManager);
        messageList.setItemAnimator(null);
        chatAdapter = new ChatAdapter();
        chatAdapter.setNickname(userId);
        messageList.setAdapter(chatAdapter);
        // start comes after setAdapter; onMessagesLoaded drops results while chatAdapter is null.
        chatPresenter.start();
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        chatAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> handleItemChildLongClick(adapter, view, position));
        inputEdit.setOnFocusChangeListener(this::onInputFocusChanged);
        sendButton.setOnClickListener(this::sendInputText);
        inputEdit.setFilters(new InputFilter[]{new MaxLengthFilter()});
        inputEdit.addTextChangedListener(textWatcher);
        messageList.setOnTouchListener(this::onInputTouch);

        inputPanel.setOnStateChangedListener(new AirPanelStateListener() {
            @Override
            public void onEmojiPanelStateChanged(boolean isShow) {
                // The flag is set before updatePanelLayout, which reads it. Closing the emoji
                // panel hands focus back to the keyboard.
                emojiPanelShown = isShow;
                if (isShow) {
                    scrollToBottom();
                    initEmojiPanel();
                } else {
                    KeyboardUtils.show(inputEdit);
                }
                updatePanelLayout();
            }

            @Override
            public void onKeyboardStateChanged(boolean isShow) {
                keyboardShown = isShow;
                if (isShow) {
                    scrollToBottom();
                }
                updatePanelLayout();
            }
        });
        inputPanel.setup(() -> hideKeyboard());
    }
    public final void openUserProfile() {
        ProfileNavigator.openProfile(getActivity(),userId);
    }
    @Override
    public void onLoadError(int code, String msg) {
    }
    @Override
    public void onNewMessage(ChatBean data) {
        // attachMessage runs before the bean is added to the adapter. Messages arriving after
        // detach are ignored.
        if (chatAdapter != null && chatPresenter != null && !isDetached()){
            chatPresenter.attachMessage(chatAdapter, data);
            chatAdapter.addData(data);
            scrollToBottom();
        }


    }
    @Override
    public void onMessagesLoaded(List<ChatBean> data, boolean clear) {
        if (getContext() == null || chatAdapter == null) {
            return;
        }
        // When clear is true, this is the first page and it is appended. A full page of 20 or more
        // turns on loading older messages by scrolling up.
        if (clear) {
            chatAdapter.addData(data);
            if (data.size() >= 20) {
                chatAdapter.setUpFetchListener(chatPresenter);
                chatAdapter.setUpFetchEnable(true);
            }
            scrollToBottom();
        } else {
            // An older page is inserted at the top. A page of 13, for example, or an empty one,
            // means no more history, so up-fetch is turned off.
            chatAdapter.addData(0,data);
            chatAdapter.upFetchingComplete();

            if (CollectionUtils.isEmpty(data) || data.size() < 20) {

                chatAdapter.setUpFetchEnable(false);
                chatAdapter.setUpFetchListener(null);
            }
        }
    }
    public final void showMessageMenu(View anchor, ChatBean bean) {
        if (!SimpleUser.isLoggedIn()){
            return;
        }
        // Only one message menu is open at a time; an open one is closed before a new one is
        // built.
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }


        // Messages with no allowed operations get no menu.
        List<ChatOperateData> items = ChatMessageService.INSTANCE.getOperateList(bean);
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        popupMenu = new ChatPopupMenu(getActivity()).setOnItemSelectListener(data -> onOperateSelected(bean,data)).setAnchor(anchor).setPosition(PopupAlign.Position.TOP).setMargin(ResUtils.dpToPx(8), ResUtils.dpToPx(8), ResUtils.dpToPx(8), ResUtils.dpToPx(8)).setOffset(0).setWidth(ResUtils.dpToPx(40)).setItems(items).build().show();
    }
    private void onOperateSelected(ChatBean bean, ChatOperateData data) {


        if (chatPresenter == null) {
            return;
        }
        // Type 1 copies the text, 2 reports the message and 3 removes it from the list and local
        // store. Any other type only closes the menu.
        switch (data.getType()) {
            default:
                break;
            case 1:
                ResUtils.copyText(bean.text);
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
    public final void showReportDialog(ChatBean reportUserBean) {
        if (!SimpleUser.isLoggedIn()){
            return;
        }

        // The report is sent only when the confirm button is pressed.
        DialogBuilder.create(getActivity()).setMessage(ResUtils.getString(2131886549)).setPositiveButton((dialog, which) -> reportMessage(reportUserBean, dialog, which)).show();
    }
    private void reportMessage(ChatBean bean, CommonDialog dialog, DialogAction which) {
        ChatMessageService.INSTANCE.report(userId,null,bean.msgID,bean.time);
    }
    /**
     * 选择面板
     */
    public final void selectPanelTab(int index) {
        for (int i = 0; i < panelViewIds.length; i++) {

            if (panelViewIds[i] == index) {
                mView.findViewById(panelViewIds[i]).setSelected(true);
            } else {
                mView.findViewById(panelViewIds[i]).setSelected(false);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. On success the chat is left through
     * callback.onExit.
     */
    public void doBlackTask(String userId) {
        new BlockRequest(userId).execute(new RequestCallback<BlockResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(int code, BlockResult data) {
                super.onSuccess(code, data);
                ToastUtil.showToast(2131887248);
                if (callback != null) {
                    callback.onExit();
                }
            }
        });
    }
    public final OtherProfileManageBottomSheet.OnManageClickListener getOnManageClickListener() {
        return new OtherProfileManageBottomSheet.OnManageClickListener() {
            @Override
            public void onFollowButtonClick() {
                AnalyticsEvents.trackFollowClick(5);
                fetchFollowStatus();
            }

            @Override
            public void onBlackListButtonClick() {
                if (!SimpleUser.isLoggedIn()) {
                    return;
                }
                // Blocking happens only after the user confirms.
                DialogBuilder.create(getContext())
                        .setTitle(2131886222)
                        .setMessage(2131886209)
                        .setPositiveButton((dialog, which) -> confirmBlock(dialog, which))
                        .show();
            }

            private void confirmBlock(CommonDialog dialog, DialogAction which) {
                doBlackTask(userId);
                AnalyticsEvents.trackBlockClick(2);
            }

            @Override
            public void onReportButtonClick() {
                new ReportDialog(ReportDialog.ReportType.IM, userId, RoomChatFragment.this, new ReportCallback() {
                    @Override
                    public void onReceiveUrl(String url) {
                        WebViewActivity.open(getActivity(), url, true);
                    }
                });
            }


        };
    }
    public final void onMenuSelected() {
        // The sheet is built once and reused. The listener is set again on each open.
        if (menuSheet == null) {
            menuSheet = new ChatActivityBottomSheet(getContext());
        }
        menuSheet.setOnManageClickListener(getOnManageClickListener());
        ChatMessage chatMessage = ChatDataManager.getInstance().getChatInfo(userId);
        if (chatMessage != null){
            // followStatus 1 or 3 counts as followed. Without chat info, the sheet keeps its
            // previous follow state.
            menuSheet.setFollowed(chatMessage.followStatus == 1 || chatMessage.followStatus== 3);
        }

        menuSheet.show();
    }
    // Focuses the input and sends it a delete key press
    public void focusInput() {

        if (inputEdit == null) {
            return;
        }
        inputEdit.requestFocus();
        // Sends a delete key press to the input, as the soft keyboard would, removing the
        // character before the cursor.
        inputEdit.onKeyDown(deleteKeyCode,keyDownEvent);
        inputEdit.onKeyUp(deleteKeyCode,keyUpEvent);
    }

    public void insertEmoji(String source) {
        if (inputEdit == null) {
            return;
        }
        int start = inputEdit.getSelectionStart();
        // Emoji text is inserted at the cursor start.
        InputUtils.insertText(inputEdit, inputEdit.getText().toString(), source, start);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ivBack leaves through onExit, while ivBackButton calls finish; the two callbacks
            // differ.
            case R.id.ivBack:
                KeyboardUtils.hide(v);
                if (callback != null) {
                    callback.onExit();
                }
                break;
            case R.id.ivBackButton:
                KeyboardUtils.hide(v);
                if (callback != null) {
                    callback.finish();
                }
                break;
            case R.id.btn_chat_picture:
                ChatMessage chatMessage = ChatDataManager.getInstance().getChatInfo(userId);
                // Without chat info, nothing is shown and no event is logged.
                if (chatMessage == null) {
                    return;
                }

                ArrayMap<String, Object> eventParams = new ArrayMap<>();

                // An imageState of -1 blocks picking and logs result 2. Any other state logs
                // result 1 and sets up the picker for one image with request code 23.
                if (chatMessage.imageState == -1) {
                    eventParams.put("click_impicture_result", "2");
                    ToastUtil.showToast(ResUtils.getString(2131886149));
                }else {
                    selectPanelTab(0);
                    eventParams.put("click_impicture_result", "1");
                    ImagePicker.with(getActivity()).setShowCamera(true).setMaxCount(1).setRequestCode(23).setSource("from_chat");
                }

                AnalyticsTracker.trackEvent("click_imdialog_picture", eventParams);
                break;
            case R.id.btn_chat_emoji:
                // If the panel is already open, the emoji button switches back to the keyboard.
                if (inputPanel.isOpen()) {
                    KeyboardUtils.show(inputEdit);
                    break;
                }
                inputPanel.open();
                break;
            case R.id.btn_chat_gift:
            case R.id.btn_chat_audio:
                ToastUtil.showToast(2131887075);
                break;
            case R.id.tvChatTitle:
            case R.id.ivAvatar:
                // A tap on the title or avatar does nothing for the 10000 account.
                if (TextUtils.equals(userId, "10000")) {
                    return;
                }
                if (SimpleUser.isLoggedIn()){
                    ProfileNavigator.openProfile(getActivity(),userId);
                }
                break;
            case R.id.ivMenu:
                onMenuSelected();
                break;
            case R.id.tvFollowAction:
                AnalyticsEvents.trackFollowClick(7);
                fetchFollowStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the view stops presenter results from reaching a detached fragment. Dropping
        // the callback means no exit call comes after detach.
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        callback = null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The text watcher is a field that touches the views, so it is removed together with the
        // view's listeners.
        if (inputEdit != null) {
            inputEdit.removeTextChangedListener(textWatcher);
            inputEdit.setOnKeyListener(null);
            inputEdit.setOnFocusChangeListener(null);
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // emojiView is bound in initOnCreateView, which must run before the first resume.
        emojiView.refresh();
    }

    public void resetChatSession(String userId) {
        chatPresenter.resetSession(userId);
    }
}
