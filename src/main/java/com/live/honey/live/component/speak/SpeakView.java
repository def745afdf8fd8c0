/*
 * Builds and runs the in-room chat panel: a message list, a text box capped at 200 characters, a
 * send button, and filter, clear and close buttons. init must run before any other method that
 * touches widgets. It inflates the layout once, wires the listeners and registers this view with
 * the chat presenter and the filter manager. The presenter then pushes whole lists through
 * showContent and updateContent, which drop messages whose ctrlType is in the current filter list.
 * onDetach undoes these registrations and nulls the widgets, which is why several methods
 * null-check fields first.
 */
package com.live.honey.live.component.speak;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.filter.StringReplaceKt;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.SystemUiDelegate;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LiveChatBean;
import com.live.honey.live.bean.LiveChatMsgBean;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.chat.LiveChatAdapter;
import com.live.honey.live.component.chat.LiveChatHandler;
import com.live.honey.live.component.chat.RoomChatDataListener;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.proto.PbRoomAdmin;
import com.live.honey.live.request.ClearRoomChatRequest;
import com.live.honey.live.request.SendChatMsgRequest;
import com.live.honey.module.feed.util.SimpleTextWatcher;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.SCLinearLayoutManager;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SpeakView extends OrderIView implements RoomChatDataListener, RoomChatFilterListener {

    private ImageView mCloseIv;
    private ImageView mFilterChatIv;
    private ImageView mClearChatIv;
    private View mHintTv;
    private View mView;
    private RecyclerView mRecyclerView;
    private LiveChatAdapter mAdapter;
    private SCLinearLayoutManager mLayoutManager;
    private EditText mEditText;
    private ImageView mSendView;
    private String mRoomId;
    private String mMasterUid;
    private RoomProfileFullBean mRoomProfileFullBean;

    private LiveRoomExtBean mExtBean;
    /**
     * True while the filter dialog is open; hideChatView does nothing then, so the panel stays up
     * behind the dialog.
     */
    private boolean isFilterChat = false;

    /**
     * ctrlType values to hide. Null or empty shows every message. It is read from
     * RoomChatFilterManager in init and replaced by onFilterChanged.
     */
    private List<Integer> mFilterList = null;

    public SpeakView(FrameLayout parentLayout, @LayoutRes int layoutRes) {
        super(parentLayout, layoutRes);
        // Registration happens at construction, before init, and is undone in onDetach.
        BaseEventSubscriber.register(this);
    }

    public void init(RoomProfileFullBean roomProfileFullBean) {
        this.mRoomProfileFullBean = roomProfileFullBean;
        mRoomId = roomProfileFullBean.getRoomId();
        if (mRoomProfileFullBean.getMaster() != null) {
            mMasterUid = mRoomProfileFullBean.getMaster().uid;
        }
        // The layout is inflated and added only once. Later init calls reuse it but look up the
        // views again, create a new layout manager and adapter, and attach the listeners again.
        if (mView == null) {
            mView = View.inflate(mParentLayout.getContext(), R.layout.layout_speak, null);
            addChildView(mView);
        }
        // The panel always starts hidden; only showChatView makes it visible.
        mView.setVisibility(View.GONE);

        mCloseIv = mView.findViewById(R.id.close_iv);
        mFilterChatIv = mView.findViewById(R.id.filter_chat_iv);
        mClearChatIv = mView.findViewById(R.id.clear_chat_iv);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mLayoutManager = new SCLinearLayoutManager(mParentLayout.getContext());
        mLayoutManager.setScrollEnabled(true);
        // The decoration-count check stops repeated init calls from stacking spacing; each item
        // gets 4dp below it.
        if (mRecyclerView.getItemDecorationCount() == 0) mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                outRect.bottom = UIUtil.dpToPx(4);
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setItemAnimator(null);
        mAdapter = new LiveChatAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mHintTv = mView.findViewById(R.id.hint_tv);
        mEditText = mView.findViewById(R.id.editText);
        mSendView = mView.findViewById(R.id.iv_send);
        mView.findViewById(R.id.chat_background_view).setOnClickListener(v -> {
            hideKeyBoard();
            hideChatView();
        });
        mSendView.setOnClickListener(v -> {
            // The trimmed text goes through collapseWhitespace. If nothing is left, for example
            // input of only spaces, nothing is sent and the box keeps its text.
            String content = mEditText.getText().toString().trim();
            String collapsed = StringReplaceKt.collapseWhitespace(content);
            if (TextUtils.isEmpty(collapsed)) {
                return;
            }
            sendChat(collapsed);
            // The box is cleared as soon as the request starts, not when it succeeds.
            mEditText.getText().clear();
        });

        mCloseIv.setOnClickListener(view -> {
            hideKeyBoard();
            hideChatView();
        });
        mFilterChatIv.setOnClickListener(view -> {
            showFilterDialog();
            hideKeyBoard();
            // A margin of 0 pins the panel to the screen bottom while the keyboard closes for the
            // dialog.
            showChatView(0);
        });
        mClearChatIv.setOnClickListener(view -> {
            showClearDialog();
        });
        mEditText.addTextChangedListener(mWatcher);
        // Default 200-character limit; handleProhibition swaps in a 0-length filter while muted
        // and restores this one afterwards.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mAdapter.setOnButtonClickListener((position, liveChatBean) -> {
            // repeatClick lets a button fire again after a first tap has set canClick to false.
            if (liveChatBean.canClick || liveChatBean.repeatClick) {
                liveChatBean.canClick = false;
                if (!TextUtils.isEmpty(liveChatBean.buttonAction)) {
                    GotoHelper.openGoto(mParentLayout.getContext(), liveChatBean.buttonAction);
                }
                // The presenter's list gets a new object for the changed item in place of the
                // original.
                LiveChatBean copy = liveChatBean.copy();
                ConnectManager.getConnectManager().getChatPresent().replaceItem(liveChatBean, copy);
                LiveReport.INSTANCE.reportClickInteractiveGuide(AdminManager.getInstance().isIdentity(mMasterUid), liveChatBean.src);
            }
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (mParentLayout == null) {
                return false;
            }
            // The report dialog shows the message's originText. If the item is missing or its text
            // is empty, it falls back to the report label.
            LiveChatBean chatBean = getItemAt(position);
            String reportText = UIUtil.getString(R.string.text_report);
            if (chatBean != null) {
                reportText = chatBean.originText;
            }
            if (TextUtils.isEmpty(reportText)) {
               reportText = UIUtil.getString(R.string.text_report);
            }
            MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createPositiveDialog(
                    getActivity(),
                    R.string.text_report,
                    materialDialog -> {
                        // Confirming only shows a toast; no request is sent from here.
                        Toaster.show(R.string.text_room_chat_report_tips);
                        return null;
                    });
            if (dialog != null) {
                dialog.message(null, reportText, null);
                dialog.show();
            }
            // Returning false leaves the long-click unconsumed.
            return false;
        });
        mHintTv.setOnClickListener(v -> {
            if (mRoomProfileFullBean != null && mRoomProfileFullBean.isProhibition) {
                Toaster.show(R.string.text_chat_prohibition_toast);
            }
        });
        // These registrations route list updates and filter changes to this view; onDetach removes
        // the filter listener.
        RoomChatFilterManager.INSTANCE.addFilterListener(this);
        ConnectManager.getConnectManager().getChatPresent().setChatViewImpl(this);
        ConnectManager.getConnectManager().getChatPresent().setChatView();
        mFilterList = RoomChatFilterManager.INSTANCE.readData();
        // Applies the profile's mute state so the input matches it from the start.
        handleProhibition(mRoomProfileFullBean.isProhibition);
        handleClearIvStatus();
        SystemUiDelegate.Companion.applyBottomMargin(mView.findViewById(R.id.chat_top_bar));
    }

    public void initRoomExt(LiveRoomExtBean extBean) {
        this.mExtBean = extBean;
    }

    public void onDetach() {
        RoomChatFilterManager.INSTANCE.removeFilterListener(this);
        if (mAdapter != null) {
            mAdapter.submitList(null);
            mAdapter.setOnButtonClickListener(null);
            mAdapter.setOnItemLongClickListener(null);
            mAdapter = null;
        }
        if (mEditText != null) {
            mEditText.removeTextChangedListener(mWatcher);
            mEditText = null;
        }

        mCloseIv = null;
        mFilterChatIv = null;
        mHintTv = null;
        mSendView = null;
        mRecyclerView = null;
        mLayoutManager = null;
        mView = null;
        mRoomProfileFullBean = null;
        mExtBean = null;
        mParentLayout = null;
        mIComponent = null;
        BaseEventSubscriber.unregister(this);
    }

    /**
     * Example: with 50 items and position 10 as the last visible one, 40 is more than 6, so the
     * list jumps to position 44 and then smooth-scrolls to 49. If 46 is the last visible, 3 is not
     * more than 6, so only the smooth scroll runs. The smooth scroll is posted, so it runs after
     * the current main-thread work and after the jump.
     */
    private void scrollToBottom() {
        if (mLayoutManager == null || mAdapter == null || mRecyclerView == null) {
            return;
        }
        int position = mLayoutManager.findLastVisibleItemPosition();
        // Jump near the end first so the smooth scroll only covers the last few items
        if (mAdapter.getItemCount() - position > 6) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 6);
        }
        MainThreadExecutor.post(() -> {
            if (mRecyclerView != null && mAdapter != null && mAdapter.getItemCount() > 0) {
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void clearData() {
        // The filter list is forgotten too, so later updates show every message until
        // onFilterChanged supplies a new list.
        if (mFilterList != null) {
            mFilterList.clear();
            mFilterList = null;
        }
        if (mAdapter != null) {
            mAdapter.submitList(null);
        }
    }

    @Override
    public void showContent(@NonNull LiveChatBean liveBean) {

    }

    @Override
    public void showContent(@NotNull List<? extends LiveChatBean> liveBeans) {
        // Builds a new list so the adapter never holds the caller's list. Example: with filter [3]
        // and messages of ctrlType 1, 3 and 2, the adapter gets the 1 and 2 messages. Once the
        // list is committed, it scrolls to the newest item.
        if (mAdapter == null) return;
        List<LiveChatBean> filterList;
        if (!CommonUtil.isNullOrEmpty(mFilterList)) {
            filterList = new ArrayList<>();
            for (LiveChatBean liveChatBean : liveBeans) {
                if (mFilterList.contains(liveChatBean.ctrlType)) {
                    continue;
                }
                filterList.add(liveChatBean);
            }
        } else {
            filterList = new ArrayList<>(liveBeans);
        }
        mAdapter.submitList(filterList, () -> {
            scrollToBottom();
        });
    }

    @Override
    public void updateContent(@NotNull List<? extends LiveChatBean> liveBeans) {
        // Same filtering as showContent, but without scrolling, so updates to existing messages
        // leave the reading position alone.
        if (mAdapter == null) return;
        List<LiveChatBean> filterList;
        if (!CommonUtil.isNullOrEmpty(mFilterList)) {
            filterList = new ArrayList<>();
            for (LiveChatBean liveChatBean : liveBeans) {
                if (mFilterList.contains(liveChatBean.ctrlType)) {
                    continue;
                }
                filterList.add(liveChatBean);
            }
        } else {
            filterList = new ArrayList<>(liveBeans);
        }
        mAdapter.submitList(filterList);
    }

    @Override
    public void onRefreshButtonStatus(int position) {

    }

    @Override
    public void onFilterChanged(@NonNull List<Integer> filterList) {
        // Only stored here; the new filter takes effect on the next showContent or updateContent.
        mFilterList = filterList;
    }

    private LiveChatBean getItemAt(int position) {
        List<LiveChatBean> currentList = mAdapter.getItems();
        // Returns null for a position outside the adapter's current items.
        if (position < 0 || position >= currentList.size()) {
            return null;
        }
        return currentList.get(position);
    }

    private final SimpleTextWatcher mWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            // The length filter caps input at 200, so the toast appears when the trimmed text is
            // at that cap. The send button is marked selected whenever there is non-blank text.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                if (s.toString().trim().length() >= 200) {
                    Toaster.show(R.string.text_chat_allow_characters);
                }
            }
            mSendView.setSelected(!TextUtils.isEmpty(s.toString().trim()));
        }
    };

    private void showFilterDialog() {
        // Needs blocker options from initRoomExt; without them no dialog opens and isFilterChat
        // stays false.
        if (mExtBean == null || CommonUtil.isNullOrEmpty(mExtBean.roomChatBlocker)) {
            return;
        }
        isFilterChat = true;
        RoomChatFilterFragment fragment = RoomChatFilterFragment.Companion.newInstance();
        fragment.setItems(mExtBean.roomChatBlocker);
        fragment.setOnDismissListener(() -> {
            isFilterChat = false;
            // After 100 ms the keyboard reopens only if the panel is still showing.
            MainThreadExecutor.postDelayed(() -> {
                if (mView != null && mView.getVisibility() == View.VISIBLE) {
                    showKeyBoard();
                }
            }, 100);
        });
        fragment.show(getActivity());
    }

    private void showClearDialog() {
        MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createDialog(getActivity());
        if (dialog != null) {
            dialog.title(null, UIUtil.getString(R.string.text_room_chat_clear_dialog_title));
            dialog.message(null, UIUtil.getString(R.string.text_room_chat_clear_dialog_message), null);
            // Only sends the clear request on confirmation; this view does not change the shown
            // list here.
            dialog.positiveButton(R.string.text_clear, null, dialog12 -> {
                clearChatRequest();
                return null;
            });
            dialog.show();
        }
    }

    public void hideChatView() {
        // Ignored while the filter dialog is open, so the keyboard closing for the dialog doesn't
        // hide the panel.
        if (mView == null || isFilterChat) {
            return;
        }
        mView.setVisibility(View.GONE);
    }

    public void hideKeyBoard() {
        if (mEditText != null) {
            KeyboardUtil.hideKeyboard(mEditText);
        }
    }

    public void showKeyBoard() {
        if (mEditText != null) {
            KeyboardUtil.showKeyboard(mEditText);
        }
    }

    public void showChatView(int height) {
        if (mView == null) {
            return;
        }
        // Existing layout params are reused, or full-size ones are created when there are none.
        // Bottom gravity plus a margin equal to the height places the panel above the keyboard.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = height;
        mView.setLayoutParams(lp);
        mView.setVisibility(View.VISIBLE);
    }

    private void sendChat(String text) {
        // The report is sent before the request, whatever the request's outcome.
        LiveReport.INSTANCE.clickRoomPageSendMessage(mMasterUid);
        new SendChatMsgRequest(text).holdBy(getLifeHoldable()).execute(new RequestCallback<LiveChatMsgBean>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(int httpCode, LiveChatMsgBean chatBean) {
                // The returned message gets this room's id before it is handed on; errors reach
                // only the base callback.
                chatBean.mRoomId = mRoomId;
                LiveChatHandler.sendChatPB(chatBean);
            }
        });
    }

    private void clearChatRequest() {
        new ClearRoomChatRequest().holdBy(getLifeHoldable()).execute(new RequestCallback<BaseApiBean>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(int httpCode, BaseApiBean baseApiBean) {

            }
        });
    }

    public void handleProhibition(boolean isProhibition) {
        // Needs init to have run, since it writes to the profile bean and uses the widgets without
        // null checks. Muting hides the send button, clears the hint, shows mHintTv and sets a
        // 0-length filter so nothing new can be typed. Text already in the box stays. Unmuting
        // restores the 200-character limit.
        mRoomProfileFullBean.isProhibition = isProhibition;
        if (isProhibition) {
            mSendView.setVisibility(View.GONE);
            mEditText.setCursorVisible(false);
            mEditText.setHint("");
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
            mHintTv.setVisibility(View.VISIBLE);
        } else {
            mSendView.setVisibility(View.VISIBLE);
            mEditText.setCursorVisible(true);
            mEditText.setHint(UIUtil.getString(R.string.text_chat_edit_hint));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            mHintTv.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomAdmin(PbRoomAdmin roomAdmin) {
        if (roomAdmin == null || roomAdmin.getMsg() == null) {
            return;
        }
        // Admin changes can grant or remove clearing rights, so the clear button's visibility is
        // worked out again.
        handleClearIvStatus();
    }

    private void handleClearIvStatus() {
        // Visible when the current user is the room master (mMasterUid from init) or an admin;
        // hidden otherwise.
        boolean isAdmin = SimpleUser.isCurrentUser(mMasterUid) || AdminManager.getInstance().isAdmin();
        if (isAdmin) {
            mClearChatIv.setVisibility(View.VISIBLE);
        } else {
            mClearChatIv.setVisibility(View.GONE);
        }
    }
}
