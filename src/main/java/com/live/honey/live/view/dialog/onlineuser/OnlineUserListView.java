/*
 * Shows the online users of one room as a list page. A host first calls onCreateView, which
 * inflates the content layout into this view and adds it to a parent. It then calls initData,
 * which finds the list and the stub-backed empty view and fetches the users. Every fetch (first
 * load, pull-to-refresh or the empty view's retry button) shows loading, runs
 * OnlineUserListRequest for roomId, and then fills the adapter or switches the empty view to its
 * error or empty state. Tapping a row dispatches a ShowUserCardEvent with that user's uid, and
 * roomId must be set before initData runs.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.honey.R;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.User;
import com.live.honey.live.bean.OnlineUserListResult;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.request.OnlineUserListRequest;
import com.live.honey.live.view.dialog.onlineuser.adapter.OnlineListAdapter;
import com.live.honey.module.message.focus.ui.base.IPagerTitle;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.EmptyView;
import com.live.honey.view.util.ViewStubProxy;
import com.welvavik.core.api.base.RequestCallback;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

public class OnlineUserListView extends FrameLayout implements IPagerTitle, IOnlineListView,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String KEY_ROOM_ID = "room_Id";

    public RecyclerView mRecyclerView;
    public ViewStub mVSEmptyView;
    public EmptyView mEmptyView;
    private OnlineListAdapter mAdapter;
    String roomId;
    ViewStubProxy<ViewStub> mViewStubProxy;

    public OnlineUserListView(@NonNull Context context) {
        super(context);
    }

    public OnlineUserListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineUserListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnlineUserListView(@NonNull Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Factory for when the room is already known; the view still has no content until onCreateView
     * inflates it.
     */
    public static OnlineUserListView newInstance(Context context, String roomId) {
        OnlineUserListView userListView = new OnlineUserListView(context);
        userListView.setRoomId(roomId);
        return userListView;
    }

    /**
     * Builds the adapter lazily and keeps it, so setAdapter, the click handler and onSuccess all
     * work on the same instance.
     */
    @NonNull
    public BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new OnlineListAdapter(0, null);
            mAdapter.setSource(3);
        }
        return mAdapter;
    }

    /**
     * The RecyclerView is made non-focusable and load-more is turned off, so the list only changes
     * when requestUserList replaces its data; row clicks go to onListItemClick.
     */
    private void initRVAndAdapter() {
        if (getAdapter() == null) {
            throw new IllegalArgumentException("adapter must not be null ! ");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setFocusable(false);
        getAdapter().setEnableLoadMore(false);
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    /**
     * Must run after initView, because it uses mRecyclerView and the request callbacks use
     * mEmptyView.
     */
    public void loadData() {
        initRVAndAdapter();
        requestUserList();
    }

    /**
     * Each response replaces the adapter data with the full list rather than appending to it; an
     * empty response shows the empty message and does not clear the adapter.
     */
    public void requestUserList() {
        mEmptyView.showLoading();
        new OnlineUserListRequest(roomId).execute(new RequestCallback<OnlineUserListResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                mEmptyView.showError(msg);
            }

            @Override
            public void onSuccess(int code, OnlineUserListResult result) {
                super.onSuccess(code, result);
                // A null result and a result with an empty list are both treated as "no users";
                // for example, zero users leads to showEmpty.
                if (result != null && !CommonUtil.isNullOrEmpty(result.getList())) {
                    mEmptyView.hide();
                    mAdapter.setNewData(result.getList());
                } else {
                    mEmptyView.showEmpty(R.string.common_online_user_empty);
                }
            }
        });
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int provideLayoutId() {
        return R.layout.online_user_list_content;
    }

    /**
     * Passing this view as the inflate root makes the layout's children children of this view, and
     * this view is what gets added to parent. initData must come after, since findViewById
     * searches these children.
     */
    @Override
    public void onCreateView(ViewGroup parent) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        parent.addView(inflate(getContext(), provideLayoutId(), this));
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_online);
        mVSEmptyView = (ViewStub) findViewById(R.id.vs_empty);
        mViewStubProxy = new ViewStubProxy<>(mVSEmptyView);
        mEmptyView = getInflateEmptyView();
    }

    /**
     * The empty view is wired only once: after the first lookup that succeeds, mEmptyView is
     * non-null and later calls return it unchanged. Wiring binds the list as its content view and
     * routes retry to a new request. While the stub has no inflated view and nothing is cached,
     * this returns null.
     */
    public EmptyView getInflateEmptyView() {
        if (mEmptyView == null && mViewStubProxy.getInflatedView() != null) {
            mEmptyView = (EmptyView) mViewStubProxy.getInflatedView().findViewById(R.id.empty_view);
            mEmptyView.bindContentView(mRecyclerView);
            mEmptyView.setOnRetryButtonClickListener(new EmptyView.OnRetryListener() {
                @Override
                public void onRetryButtonClick() {
                    onRetry();
                }
            });
        }
        return mEmptyView;
    }

    private void onRetry() {
        requestUserList();
    }

    @Override
    public void onRefresh() {
        requestUserList();
    }

    /**
     * Order matters: initView looks up the views that loadData and the request callbacks rely on.
     */
    @Override
    public void initData() {
        initView();
        loadData();
    }

    /**
     * The row is read from the adapter by position, and a null item is ignored so no event is
     * sent.
     */
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        User info = mAdapter.getItem(position);
        if (info == null) return;
        NotifyDispatcher.dispatchEvent(new ShowUserCardEvent(info.getUid(), getContext()));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This page always reports index 0 to its pager.
     */
    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public CharSequence getPagerTitle() {
        return UIUtil.getString(R.string.common_online_user);
    }

    @Override
    public String getTitle() {
        return UIUtil.getString(R.string.common_online_user);
    }

}
