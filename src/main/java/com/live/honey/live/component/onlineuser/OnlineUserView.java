/*
 * Renders the online-user bar: a count label plus a horizontal user list. init picks and attaches
 * a bar layout for the current room mode, reusing a view cached per mode, and wires the label to
 * open the full online-user dialog. updateOnlineNum stores the latest count and list, updates the
 * label, feeds the adapter and rebroadcasts the list as an OnlineUserEvent. Mode changes rebuild
 * the bar and replay the stored data. Reset removes the bar, and detach also evicts the three
 * cached views.
 */
package com.live.honey.live.component.onlineuser;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.OnlineUserBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.component.onlineuser.dialog.OnlineUserListDialogFragment;
import com.live.honey.live.event.OnlineUserEvent;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.manager.mode.RoomModeStrategy;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.utils.RoomViewCacheUtils;
import com.live.honey.view.SCLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 在线用户列表
 *
 */
public class OnlineUserView extends OrderIView implements OnlineUserIView {
    private static final String TAG = "OnlineUserView";
    private RecyclerView mRecycleView;
    private TextView mOnlineView;
    private OnlineUserAdapter mOnlineAdapter;
    /**
     * Together with mOnlineNum, this is the last data passed to updateOnlineNum, kept so
     * changeRoomMode can replay it.
     */
    private List<OnlineUserBean> mList;
    private long mOnlineNum;
    private View mOnlineBarView;
    private RoomProfileFullBean mProfileBean;
    //顶部边距
    private int mTopMargin = 0;
    /**
     * Together with mTopMargin, handed to the room-mode strategy whenever the bar is positioned.
     */
    private boolean isShowMemberCnt = false;

    public OnlineUserView(FrameLayout parent, int parentId) {
        super(parent, parentId);
    }

    private void handleLayoutParams() {
        if(mOnlineBarView==null){
            return;
        }
        RoomModeStrategy currentStrategy = RoomModeRepository.INSTANCE.getRoomModeStrategy();
        if(currentStrategy==null){
           return;
        }
        // Layout is delegated to the current room-mode strategy; with no bar or no strategy,
        // nothing moves.
        currentStrategy.handleRoomOnlineViewLayoutParams(mOnlineBarView,mTopMargin,isShowMemberCnt);
    }

    private void initOnlineList(List<OnlineUserBean> data) {
        // The adapter, layout manager and click listener are built once, and later calls only
        // submit data. The item layout chosen here therefore stays until the adapter is cleared.
        if (mOnlineAdapter == null) {
            int layoutId;
            if (isSupportGameOrDramaModeType()) {
                layoutId = R.layout.layout_item_game_mode_onlineuser;
            } else {
                layoutId = R.layout.layout_item_onlineuser;
            }
            mOnlineAdapter = new OnlineUserAdapter(layoutId);
            mOnlineAdapter.setContext(getActivity());

            LinearLayoutManager layoutManager = new SCLinearLayoutManager(mParentLayout.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(mOnlineAdapter);

            mOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mParentLayout == null) {
                    return;
                }
                OnlineUserBean item = mOnlineAdapter.getItem(position);
                // Items without a uid are ignored instead of opening a user card.
                if (TextUtils.isEmpty(item.getUid())) {
                    return;
                }
                NotifyDispatcher.dispatchEvent(new ShowUserCardEvent(item.getUid()));
            });
        }
        // Submits a copy, so later changes to the caller's list do not alter the adapter's data.
        mOnlineAdapter.submitList(data == null ? null : new ArrayList<>(data));
    }

    private boolean isSupportGameOrDramaModeType() {
       return RoomModeRepository.INSTANCE.isGameOrDramaRoomMode();
    }

    private void release() {
        if (mOnlineAdapter != null) {
            mOnlineAdapter.setContext(null);
            mOnlineAdapter = null;
        }

        if (mOnlineView != null) {
            // Resets the label to 0; since the adapter is dropped above, the next data builds a
            // fresh one.
            mOnlineView.setText(String.format(Locale.ENGLISH, "%d", 0));
        }

        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    @Override
    public void changeRoomMode(boolean isPreRoomMode, RoomShowMode roomShowMode) {
        // Acts only when the flag is set; otherwise the current bar stays.
        if(!isPreRoomMode){
           return;
        }
        removeChildView(mOnlineBarView);
        mOnlineBarView = null;
        init(mProfileBean);
        // Clearing the adapter after rebuilding the bar makes updateOnlineNum create a new one.
        // That adapter uses the item layout for the new mode and is bound to the new RecyclerView.
        mOnlineAdapter=null;
        updateOnlineNum(mOnlineNum,mList);
    }

    @Override
    public void handleMemberCountView(boolean isShowMemberCnt) {
        this.isShowMemberCnt = isShowMemberCnt;
        handleLayoutParams();
    }

    @Override
    public void init(RoomProfileFullBean data) {
        mProfileBean = data;
        if (mOnlineBarView == null) {
            // Modes 2 and 3 get their own layouts and cache keys; every other mode uses the
            // default layout under OnlineUserView1.
            if (RoomModeRepository.INSTANCE.isCurrentRoomMode(2)) {
                String key = "OnlineUserView2";
                mOnlineBarView = RoomViewCacheUtils.INSTANCE.getView(key);
                if (mOnlineBarView == null) {
                    mOnlineBarView = View.inflate(mParentLayout.getContext(), R.layout.layout_game_mode_online_user, null);
                    // The inflated bar is cached by key, so a later init in the same mode, after a
                    // reset or mode change, reuses the view instead of inflating again.
                    RoomViewCacheUtils.INSTANCE.putView(key,mOnlineBarView);
                }
            }else if (RoomModeRepository.INSTANCE.isCurrentRoomMode(3)) {
                String key = "OnlineUserView3";
                mOnlineBarView = RoomViewCacheUtils.INSTANCE.getView(key);
                if (mOnlineBarView == null) {
                    mOnlineBarView = View.inflate(mParentLayout.getContext(), R.layout.layout_video_mode_online_user, null);
                    RoomViewCacheUtils.INSTANCE.putView(key,mOnlineBarView);
                }
            }else {
                String key = "OnlineUserView1";
                mOnlineBarView = RoomViewCacheUtils.INSTANCE.getView(key);
                if (mOnlineBarView == null) {
                    mOnlineBarView = View.inflate(mParentLayout.getContext(), R.layout.layout_online_user, null);
                    RoomViewCacheUtils.INSTANCE.putView(key,mOnlineBarView);
                }
            }
            addChildView(mOnlineBarView);
            mRecycleView = mOnlineBarView.findViewById(R.id.recycle_view);
            mOnlineView = mOnlineBarView.findViewById(R.id.online_num_view);
        }
        // Reattached on every call, so the dialog opens with the room id, master flag and room
        // info of the latest profile.
        mOnlineView.setOnClickListener(v -> {
            LiveReport.INSTANCE.send("click_roompage_onlineuser");
            if (mIComponent != null && mIComponent.getActivity() != null && !mIComponent.getActivity().isFinishing()) {
                OnlineUserListDialogFragment.Companion.showOnline(mIComponent.getActivity(), data.getRoomId(), data.isMaster(), data.getRoomInfo());
            }
        });
    }

    @Override
    public void initLayoutParams(int topMargin) {
        mTopMargin = topMargin;
        handleLayoutParams();
    }

    @Override
    public void onDetach() {
        release();
        // Evicts all three cached bars, so the next init inflates fresh ones.
        RoomViewCacheUtils.INSTANCE.removeView("OnlineUserView1");
        RoomViewCacheUtils.INSTANCE.removeView("OnlineUserView2");
        RoomViewCacheUtils.INSTANCE.removeView("OnlineUserView3");
    }

    @Override
    public void onReset() {
        release();
        // Removing the bar and clearing the field makes the next init attach a bar again, taken
        // from the cache when present.
        removeChildView(mOnlineBarView);
        mOnlineBarView = null;
    }

    @Override
    public void updateOnlineNum(long num, List<OnlineUserBean> data) {
        mOnlineNum = num;
        // The reference is kept rather than copied, and release clears it.
        mList = data;
        if (mOnlineView != null) {
            mOnlineView.setText(String.format(Locale.ENGLISH, "%s", num));
        }
        // With a null list, only the count label changes; no adapter update or event is sent.
        if (data != null) {
            initOnlineList(data);
            NotifyDispatcher.dispatchEvent(new OnlineUserEvent(data));
        }
    }
}
