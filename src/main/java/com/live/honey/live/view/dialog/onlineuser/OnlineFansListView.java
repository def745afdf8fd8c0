/*
 * Lists a room's online fans with offset paging, an empty and error state, and a summon-fans
 * button. The pager calls onCreateView to inflate the layout, then initData, which binds the
 * views, wires the recycler and adapter, and requests the first page. requestUserList uses
 * mEmptyView, so initView must run first. Each successful page sets the button from the response,
 * replaces or appends rows, and moves offset forward while more pages exist.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.base.request.PagingRequestCallback;
import com.live.honey.bean.BasePaging;
import com.live.honey.bean.MsgResult;
import com.live.honey.bean.OnlineUser;
import com.live.honey.live.LiveReport;
import com.live.honey.live.event.InviteFansStatusEvent;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.request.CallFansRequest;
import com.live.honey.live.request.OnlineFansListRequest;
import com.live.honey.live.view.dialog.onlineuser.adapter.OnlineListAdapter;
import com.live.honey.module.message.focus.ui.base.IPagerTitle;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.EmptyView;
import com.live.honey.view.util.ViewStubProxy;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Fans tab, shown only to the room master. Pages by offset; the summon button is enabled only
 * while the latest page allows calling fans.
 */
public class OnlineFansListView extends FrameLayout implements IPagerTitle, IOnlineListView, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private OnlineListAdapter mAdapter;
    ViewStubProxy<ViewStub> mViewStubProxy;
    public ViewStub mVSEmptyView;
    String roomId;
    private static final String KEY_ROOM_ID = "room_Id";
    public RecyclerView mRecyclerView;
    public EmptyView mEmptyView;
    public View btnSummonFans;
    private TextView btnTitleTv;
    private TextView btnDescTv;
    /**
     * Offset of the next page to request. A value of 0 means the first page, which shows loading
     * and replaces the list. It changes only on a successful page with more to come, or on
     * refresh.
     */
    int offset = 0;

    public OnlineFansListView(@NonNull Context context) {
        super(context);
    }

    public OnlineFansListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineFansListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnlineFansListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * Enabled and selected are set together so the button's look matches whether it can be
     * pressed; before the views are bound this does nothing.
     */
    private void checkBtnStatus(boolean canSummonFans) {
        if (btnSummonFans != null) {
            btnSummonFans.setEnabled(canSummonFans);
            btnSummonFans.setSelected(canSummonFans);
        }
    }

    private void initRVAndAdapter() {
        if (getAdapter() == null)
            throw new IllegalArgumentException("adapter must not be null ! ");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is wired to this view, so reaching the end of the list requests the page at
        // the current offset.
        getAdapter().setEnableLoadMore(true);
        getAdapter().setOnLoadMoreListener(this);
        getAdapter().setOnItemClickListener(this::onListItemClick);
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutFrozen(false);
    }

    private void initView() {
        btnSummonFans = findViewById(2131296586);
        btnSummonFans.setOnClickListener(this);
        btnTitleTv = findViewById(2131296589);
        btnDescTv = findViewById(2131296568);

        mRecyclerView = findViewById(2131298264);
        mVSEmptyView = findViewById(2131298893);
        mViewStubProxy = new ViewStubProxy<>(mVSEmptyView);
        // Resolved here so requestUserList can show loading, errors and empty states on it.
        mEmptyView = getInflateEmptyView();
    }

    public static OnlineFansListView newInstance(Context context, String roomId) {
        OnlineFansListView view = new OnlineFansListView(context);
        view.setRoomId(roomId);
        return view;
    }

    private void onRetry() {
        requestUserList();
    }

    private void summonFans() {
        CallFansRequest callFansRequest = new CallFansRequest(roomId);
        callFansRequest.execute(new RequestCallback<MsgResult>() {
            @Override
            public void onError(int code, String msg) {
                // A failed call only shows the server message and leaves the button as it was.
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(int code, MsgResult data) {
                if (data != null) {
                    Toaster.show(data.getMsg());
                }
                // The button is turned off even when the body is null, and it stays off until a
                // later list page reports that calling is allowed.
                checkBtnStatus(false);
                NotifyDispatcher.dispatchEvent(new InviteFansStatusEvent(false));
            }
        });
    }

    @NonNull
    public BaseQuickAdapter getAdapter() {
        // Created lazily and kept in mAdapter, so initRVAndAdapter and onListItemClick work on the
        // same adapter.
        if (mAdapter == null) {
            mAdapter = new OnlineListAdapter(0, null);
            mAdapter.setSource(5);
        }
        return mAdapter;
    }

    @Override
    public int getIndex() {
        return 2;
    }

    public EmptyView getInflateEmptyView() {
        // Binding happens once; later calls return the cached view. The empty view is tied to the
        // recycler and given a retry that re-requests the current offset.
        if (mEmptyView == null && mViewStubProxy.getView() != null) {
            mEmptyView = mViewStubProxy.getView().findViewById(2131296973);
            mEmptyView.bindContentView(mRecyclerView);
            mEmptyView.setOnRetryButtonClickListener(() -> onRetry());
        }
        return mEmptyView;
    }

    @Override
    public CharSequence getPagerTitle() {
        return UIUtil.getString(2131887269);
    }

    @Override
    public String getTitle() {
        return UIUtil.getString(2131887269);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initData() {
        initView();
        loadData();
    }

    public void loadData() {
        // The button starts disabled until a page says summoning is allowed.
        checkBtnStatus(false);
        initRVAndAdapter();
        requestUserList();
    }

    @Override
    public void onClick(View view) {
        // The click is passed to the click-tracking injector first, then the summon button is
        // matched by id.
        ViewClickInjector.viewOnClick(this, view);
        if (view.getId() == 2131296586) {
            LiveReport.INSTANCE.send("click_roomfanslist_summonfans");
            summonFans();
        }
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        parent.addView(inflate(getContext(), provideLayoutId(), this));
    }

    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineUser item = mAdapter.getItem(position);
        if (item != null) {
            NotifyDispatcher.dispatchEvent(new ShowUserCardEvent(item.getUid(), getContext()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestUserList();
    }

    @Override
    public void onRefresh() {
        // Refresh resets to the first page, so the reply replaces the list and shows loading
        // again.
        offset = 0;
        requestUserList();
    }

    public int provideLayoutId() {
        return 2131493064;
    }

    public void requestUserList() {
        // Only the first page shows the full loading state; later pages use the adapter's
        // load-more row.
        if (offset == 0) mEmptyView.showLoading();
        new OnlineFansListRequest(roomId, offset).execute(new PagingRequestCallback<OnlineUser>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed later page keeps the loaded rows and offers a retry in the load-more
                // row; either way the button is disabled.
                if (isFirstPage()) {
                    mEmptyView.showErrorWithIcon(msg, 2131231319);
                } else {
                    mAdapter.loadMoreFail();
                }
                checkBtnStatus(false);
            }

            @Override
            public void onSuccess(int code, BasePaging<OnlineUser> baseV2PagingBean) {
                super.onSuccess(code, baseV2PagingBean);
                // A null response goes to the empty state, leaving the button and offset unchanged.
                if (baseV2PagingBean != null) {

                    checkBtnStatus(baseV2PagingBean.isCanCallFans());

                    mEmptyView.hideLoading();
                    // isFirstPage reads offset before it is advanced below, so it describes the
                    // page that was requested. Example: a first reply with items and a next offset
                    // of 20 calls setNewData and then sets offset to 20. The next load-more asks
                    // for offset 20, and its rows are appended.
                    if (isFirstPage()) {
                        if (isDataEmpty(baseV2PagingBean)) {
                            mEmptyView.showEmpty(2131886404, 2131231319, true);
                            // Returning here skips the load-more calls, since an empty first page
                            // has nothing more to page.
                            return;
                        } else {
                            mEmptyView.hideEmptyView();
                            mAdapter.setNewData(baseV2PagingBean.getLists());
                        }
                    } else {
                        if (!isDataEmpty(baseV2PagingBean)) {
                            mAdapter.addData(baseV2PagingBean.getLists());
                        }
                    }

                    if (baseV2PagingBean.isHasNext()) {
                        offset = baseV2PagingBean.getNextOffset();
                        mAdapter.loadMoreComplete();
                    } else {
                        // The end call is given isFirstPage, so a list that fit on one page and a
                        // list that paged to its end are ended differently.
                        mAdapter.loadMoreEnd(isFirstPage());
                    }
                } else {
                    mEmptyView.showEmpty(2131886404, 2131231319, true);
                }
            }

            private boolean isFirstPage() {
                return offset == 0;
            }

            private boolean isDataEmpty(BasePaging<OnlineUser> baseV2PagingBean) {
                // A null body and a null or empty list both count as empty.
                return baseV2PagingBean == null || CommonUtil.isNullOrEmpty(baseV2PagingBean.getLists());
            }
        });
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
