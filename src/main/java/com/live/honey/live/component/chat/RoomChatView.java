/*
 * Shows a room's chat messages in a list that stacks from the bottom, and wires the click,
 * long-press and button handlers for each message. The layout is inflated into the parent frame
 * only once. The chat presenter from ConnectManager pushes whole lists through showContent and
 * updateContent. Each list is copied without entries whose ctrlType is in the filter list, then
 * handed to the adapter. After showContent, scrollToBottom either follows the newest message or,
 * if the user has scrolled up, slides in a new-message button. init must run before content
 * arrives, because lists are dropped while the adapter is null; release unhooks the adapter
 * handlers, the presenter and the filter listeners.
 */
package com.live.honey.live.component.chat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LiveChatBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.component.speak.RoomChatFilterListener;
import com.live.honey.live.component.speak.RoomChatFilterManager;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.manager.mode.RoomModeStrategy;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.SCLinearLayoutManager;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomChatView extends OrderIView implements IRoomChatView, RoomChatDataListener, RoomChatFilterListener {

    private RoomProfileFullBean mRoomProfileFullBean;

    /**
     * Set by handlePkEvent and read only when margins are applied, so a change shows up at the
     * next initLayoutParams call.
     */
    private boolean isPkStart;

    private RecyclerView mRecyclerView;
    private LiveChatAdapter mAdapter;
    private SCLinearLayoutManager mLayoutManager;
    /**
     * True while the last item is visible. It is cleared when a scroll stops above the end and set
     * again on reaching the end or tapping the new-message button. It decides whether new content
     * scrolls down or only shows the button.
     */
    private boolean isAutoScrollToBottom = true;
    private View mNewMessageView;
    /**
     * Keeps the slide-in animation from restarting while one is playing; reset when it ends or
     * when the button is hidden.
     */
    private boolean isRunning = false;

    private View mView;
    private int mTopMargin;
    private int mBottomMargin;
    /**
     * Bottom game height from BottomGameChangeEvent. It is added to the bottom margin only outside
     * modes 2 and 3, and always passed to the layout strategy.
     */
    private int mGameHeight = 0;

    /**
     * Control types to hide; null or empty means every message is shown.
     */
    private List<Integer> mFilterList = null;
    private String mMasterUid;

    public RoomChatView(FrameLayout layout, int priority) {
        super(layout, priority);
    }

    /**
     * Returns null for a position outside the adapter's current list, so callers must null-check
     * before using the bean.
     */
    private LiveChatBean getItemAt(int position) {
        List<LiveChatBean> items = mAdapter.getItems();
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    private int getPkViewHeight() {
        if (isPkStart) {
            return RoomContactsKt.getPK_HEIGHT();
        }
        return 0;
    }

    @Override
    public void handlePkEvent(boolean isPkStart) {
        this.isPkStart = isPkStart;
    }

    @Override
    public void init(RoomProfileFullBean bean) {
        // The view tree and scroll listener are built only on the first call that has a parent
        // layout. Later calls reuse them and only rebind the adapter and its handlers.
        if (mView == null && mParentLayout != null) {
            mView = View.inflate(mParentLayout.getContext(), R.layout.layout_chat_room, null);
            addChildView(mView);
            mRecyclerView = mView.findViewById(R.id.recyclerView);
            mNewMessageView = mView.findViewById(R.id.tv_new_message);
            mLayoutManager = new SCLinearLayoutManager(mParentLayout.getContext());
            // Stacking from the end keeps a short chat pinned to the bottom, so lines grow upward.
            mLayoutManager.setStackFromEnd(true);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Leaves a 4dp gap under every message.
                    outRect.bottom = UIUtil.dpToPx(4);
                }
            });
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(null);
            initBottomListener();
        }
        // A null bean still builds the view but leaves no adapter, so all content is ignored until
        // init runs again with a bean.
        if (bean == null) {
            return;
        }
        mRoomProfileFullBean = bean;
        if (mRoomProfileFullBean.getMaster() != null) {
            mMasterUid = mRoomProfileFullBean.getMaster().uid;
        }
        mAdapter = new LiveChatAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A press goes through if canClick or repeatClick is true. canClick is then cleared on the
        // bean, so a one-shot button ignores later presses, and the presenter replaces the bean
        // with a copy.
        mAdapter.setOnButtonClickListener((position, itemBean) -> {
            if (!itemBean.canClick && !itemBean.repeatClick) {
                return;
            }
            itemBean.canClick = false;
            if (!TextUtils.isEmpty(itemBean.buttonAction)) {
                GotoHelper.openGoto(mParentLayout.getContext(), itemBean.buttonAction);
            }
            LiveChatBean copy = itemBean.copy();
            ConnectManager.getConnectManager().getChatPresent().replaceItem(itemBean, copy);
            LiveReport.INSTANCE.reportClickInteractiveGuide(AdminManager.getInstance().isIdentity(mMasterUid), itemBean.src);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveChatBean itemBean = getItemAt(position);
            if (itemBean != null) {
                GotoHelper.openGoto(mParentLayout.getContext(), itemBean.action);
            }
        });
        // Opens a report dialog showing the message's original text. It falls back to the report
        // label when the item is missing or its text is empty. Confirming only shows a tips toast.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (mParentLayout == null) {
                return false;
            }
            LiveChatBean itemBean = getItemAt(position);
            String text = UIUtil.getString(R.string.text_report);
            if (itemBean != null) {
                text = itemBean.originText;
            }
            if (TextUtils.isEmpty(text)) {
                text = UIUtil.getString(R.string.text_report);
            }
            MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createDialog(getActivity(), R.string.text_report, materialDialog -> {
                Toaster.show(R.string.text_room_chat_report_tips);
                return null;
            });
            if (dialog != null) {
                dialog.message(null, text, null);
                dialog.show();
            }
            return true;
        });
        // The filter list is read before the presenter is bound, so the first lists it pushes are
        // already filtered.
        RoomChatFilterManager.INSTANCE.addFilterListener(this);
        mFilterList = RoomChatFilterManager.INSTANCE.readData();
        ConnectManager.getConnectManager().getChatPresent().setChatViewImpl(this);
        ConnectManager.getConnectManager().getChatPresent().setChatView();
    }

    @Override
    public void initLayoutParams(int topMargin, int bottomMargin) {
        RoomModeRepository modeRepository = RoomModeRepository.INSTANCE;
        // In mode 2 the chat sits below the game area. The top margin adds the game view's top
        // margin, then the online bar's margin and height, then a game view height worked out from
        // the mode's width/height ratio (0 when the detail is missing) and the running offset.
        // Otherwise, mode 3 keeps bottomMargin as given and other modes add mGameHeight. For
        // example, topMargin 100, bottomMargin 50 and mGameHeight 120 in mode 1 give top 100 and
        // bottom 170.
        if (modeRepository.isCurrentRoomMode(2)) {
            float ratio = 0;
            if (modeRepository.getRoomMode() != null && modeRepository.getRoomMode().getDetail() != null) {
                ratio = modeRepository.getRoomMode().getDetail().getWhRadio();
            }
            int startTop = topMargin;
            startTop += RoomContactsKt.getROOM_GAME_MODE_GAME_VIEW_TOP_MARGIN();
            startTop += RoomContactsKt.getROOM_GAME_MODE_ONLINE_TOP_MARGIN();
            startTop += RoomContactsKt.getROOM_GAME_MODE_ONLINE_HEIGHT();
            startTop += modeRepository.getGameViewHeight(ratio, startTop);
            mTopMargin = startTop;
            mBottomMargin = bottomMargin;
        } else {
            mTopMargin = topMargin;
            if (modeRepository.isCurrentRoomMode(3)) {
                mBottomMargin = bottomMargin;
            } else {
                mBottomMargin = bottomMargin + mGameHeight;
            }
        }
        handleLayoutParams();
    }

    @Override
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent bean) {
        if (bean != null) {
            mGameHeight = bean.getGameHeight();
        }
    }

    private void handleLayoutParams() {
        if (mView == null) {
            return;
        }
        RoomModeStrategy strategy = RoomModeRepository.INSTANCE.getRoomModeStrategy();
        if (strategy == null) {
            return;
        }
        // The strategy for the current room mode applies the margins, PK height and game height to
        // the root view. Nothing happens before init has inflated it.
        strategy.handleRoomChatViewLayoutParams(mView, mTopMargin, mBottomMargin, getPkViewHeight(), mGameHeight);
    }

    @Override
    public void clearData() {
        if (mAdapter != null) {
            mAdapter.submitList(null);
        }
        if (mNewMessageView != null) {
            // GONE here, while animationView hides with INVISIBLE, which keeps the button's space
            // in the layout.
            mNewMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        release();
    }

    @Override
    public void onRefreshButtonStatus(int status) {
    }

    @Override
    public void onFilterChanged(@NonNull List<Integer> filterList) {
        this.mFilterList = filterList;
    }

    @Override
    public void onReset() {
        if (mFilterList != null) {
            mFilterList.clear();
        }
        if (mNewMessageView != null) {
            mNewMessageView.clearAnimation();
        }
    }

    /**
     * Idempotent: each step checks for null or clears global registrations, so calling it from
     * onDetach and elsewhere does no harm.
     */
    public void release() {
        if (mFilterList != null) {
            mFilterList.clear();
            mFilterList = null;
        }
        if (mAdapter != null) {
            mAdapter.submitList(null);
            mAdapter.setOnButtonClickListener(null);
            mAdapter.setOnItemClickListener(null);
            mAdapter.setOnItemLongClickListener(null);
        }
        if (mNewMessageView != null) {
            mNewMessageView.clearAnimation();
        }
        ConnectManager.getConnectManager().getChatPresent().clear();
        RoomChatFilterManager.INSTANCE.clearFilterListener();
    }

    /**
     * show=false cancels any animation and hides the button at once. show=true does nothing if the
     * button is already on screen or an animation runs. Otherwise the button slides up from 54% of
     * its own height below its place over 400 ms.
     */
    private void animationView(boolean show) {
        if (show && mNewMessageView.isShown()) {
            return;
        }
        if (!show) {
            mNewMessageView.clearAnimation();

            mNewMessageView.setVisibility(View.INVISIBLE);
            isRunning = false;
            return;
        }
        if (!isRunning) {
            isRunning = true;
            mNewMessageView.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.54f,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(400);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isRunning = false;
                    animation.setAnimationListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mNewMessageView.startAnimation(animation);
        }
    }

    private void initBottomListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Judged only when scrolling comes to rest, so a fling does not toggle the state
                // midway.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int itemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
                if (itemCount == 0) {
                    // 空消息
                    return;
                }
                // For example, 20 items with last visible index 19 means the user is at the
                // bottom: auto-follow turns back on and the button hides.
                if (lastVisibleItemPosition >= itemCount - 1) {
                    // 当前状态：自动滚动到在底部
                    isAutoScrollToBottom = true;
                    // 设置 新消息按钮显示逻辑、后续有新消息来时，不需要继续显示新消息按钮
                    animationView(false);
                } else {
                    // 当前状态：停留在增长中的某个位置
                    isAutoScrollToBottom = false;
                }
            }
        });
        // Tapping the button sets auto-follow first, so scrollToBottom scrolls instead of showing
        // the button again.
        mNewMessageView.setOnClickListener(v -> {
            // 当前状态：自动滚动到在底部
            isAutoScrollToBottom = true;
            scrollToBottom();
            // 设置 新消息按钮显示逻辑
            animationView(false);
            LiveReport.INSTANCE.send("click_roompage_new_message");
        });
    }

    private void scrollToBottom() {
        if (mLayoutManager == null
                || mAdapter == null
                || mRecyclerView == null) {
            return;
        }
        // The user is reading older lines, so only the new-message button is shown and the
        // position is kept.
        if (!isAutoScrollToBottom) {
            // 有新消息但不在底部停留
            animationView(true);
            return;
        }
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        // If more than 6 items lie past the last visible one, it jumps near the end so the smooth
        // scroll animates only the last rows. For example, with 50 items and last visible 10 it
        // jumps to 44, then smooth-scrolls to 49.
        if (mAdapter.getItemCount() - lastVisibleItem > 6) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 6);
        }
        // Posting lets the jump take effect before the smooth scroll starts. The count is checked
        // again because the list may have been emptied meanwhile.
        MainThreadExecutor.post(() -> {
            if (mRecyclerView != null
                    && mAdapter != null
                    && mAdapter.getItemCount() > 0) {
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * The single-message overload does nothing; only the list variants change what is shown.
     */
    @Override
    public void showContent(@NonNull LiveChatBean chatBean) {

    }

    @Override
    public void showContent(@NotNull List<? extends LiveChatBean> it) {
        if (mAdapter == null) {
            return;
        }
        List<LiveChatBean> itemsCopy;
        if (!CommonUtil.isNullOrEmpty(mFilterList)) {
            itemsCopy  = new ArrayList<>();
            for (LiveChatBean liveChatBean : it) {
                if (mFilterList.contains(liveChatBean.ctrlType)) {
                    continue;
                }
                itemsCopy.add(liveChatBean);
            }
        } else {
            itemsCopy = new ArrayList<>(it);
        }
        // scrollToBottom is the submit callback, so it reads the item count after the new list is
        // in place.
        mAdapter.submitList(itemsCopy, this::scrollToBottom);
    }

    @Override
    public void updateContent(@NotNull List<? extends LiveChatBean> it) {
        if (mAdapter == null) {
            return;
        }
        List<LiveChatBean> itemsCopy;
        if (!CommonUtil.isNullOrEmpty(mFilterList)) {
            itemsCopy = new ArrayList<>();
            for (LiveChatBean liveChatBean : it) {
                if (mFilterList.contains(liveChatBean.ctrlType)) {
                    continue;
                }
                itemsCopy.add(liveChatBean);
            }
        } else {
            itemsCopy = new ArrayList<>(it);
        }
        // Same filtering as showContent but with no scroll callback, so updates never move the
        // list or show the new-message button.
        mAdapter.submitList(itemsCopy);
    }
}
