/*
 * Base for list screens. initOnCreate finds the RecyclerView, an optional SwipeRefreshLayout and a
 * ViewStub, then setupAdapter wires the adapter returned by createAdapter. User actions go to
 * subclass hooks: pull-to-refresh calls refreshData, and reaching the end of the list calls
 * loadMoreData when load-more is enabled. Row taps go to onItemClick and child-view clicks to
 * onItemChildClick2, while the empty view's retry button calls onRetry. Loading, empty and error
 * states are drawn by an EmptyView taken from the stub only on first use, and showLoading and
 * hideLoading here drive that view instead of a dialog.
 */
package com.live.honey.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.honey.R;
import com.live.honey.view.EmptyView;
import com.live.honey.view.util.ViewStubProxy;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;
import thirdpart.com.chad.library.adapter.base.listener.OnItemClickListener;
import thirdpart.com.chad.library.adapter.base.loadmore.LoadMoreView;
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * 基础列表activity
 */
public abstract class BaseRVActivity<T> extends ToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    public ViewStubProxy<ViewStub> viewStubHolder;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public ViewStub emptyViewStub;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Requires the layout to provide the viewStub containing an emptyView, since getEmptyView can
     * return null.
     */
    @Override
    public void showLoading() {
        getEmptyView().showLoading();
    }

    @Override
    public void hideLoading() {
        getEmptyView().hideLoading();
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        //有空页面的显示ViewStub
        emptyViewStub = findViewById(R.id.viewStub);
        //代理ViewStub
        viewStubHolder = new ViewStubProxy<>(emptyViewStub);
        // The refresh layout is optional; without it onRefresh is never triggered and
        // setRefreshingState does nothing.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        //初始化RV
        setupAdapter();

    }

    /**
     * EmptyView 的懒加载，防止当所有的
     * 数据都显示普通的数据时，同样创建该View ，消耗性能
     */
    public EmptyView getEmptyView() {
        // Built on the first call only. The EmptyView is looked up inside the stub's view, bound
        // to the list, handed to onEmptyViewCreated for customising, and its retry button is wired
        // to onRetry. When get() yields null the field stays null, null is returned, and the next
        // call tries again.
        if (emptyView == null) {
            //刚添加到View的id，需要重新findViewById获取
            if (viewStubHolder.get() != null) {
                emptyView = viewStubHolder.get().findViewById(R.id.emptyView);
                emptyView.attachRecyclerView(recyclerView);
                onEmptyViewCreated(emptyView);
                emptyView.setOnRetryButtonClickListener(() -> BaseRVActivity.this.onRetry());
            }
        }
        return emptyView;
    }

    /**
     * 生成加载更多视图，默认为{@link SimpleLoadMoreView}
     */
    public LoadMoreView createLoadMoreView() {
        return new SimpleLoadMoreView();
    }


    /**
     * 设置空视图
     */
    public void onEmptyViewCreated(EmptyView emptyView) {
    }

    /**
     * 显示重新加载中
     */
    public void showEmptyLoading() {
        getEmptyView().showLoading();
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        setRefreshingState(false);
    }

    /**
     * 设置刷新状态
     */
    public boolean setRefreshingState(boolean isRefreshing) {
        // Returns true only when this call actually starts the indicator. For example, if
        // isRefreshing is false, a request for true calls setRefreshing(true) and returns true,
        // and a second request returns false. Stopping, or having no layout, also returns false.
        if (refreshLayout != null) {
            if (isRefreshing) {
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                    return true;
                }
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
        return false;
    }

    /**
     * 显示一个请求错误的空信息
     */
    public void showEmptyWithCode(int code, boolean isRetry) {
        getEmptyView().showEmpty(code, 0, isRetry);
    }

    /**
     * 显示一个请求错误的空信息
     */
    public void showEmptyWithMessage(String title, String content, String buttonText, int iconId,
                                        boolean isRetry) {
        getEmptyView().showEmptyContent(title, content, buttonText, iconId, isRetry);
    }

    /**
     * 显示一个信息
     */
    public void showEmptyMessage(String message) {
        getEmptyView().showEmptyDescription(message);
    }

    /**
     * 显示一个带errorCode的信息
     */
    public void showEmptyMessageWithCode(String message, int errorCode) {
        getEmptyView().showErrorWithIcon(message, errorCode);
    }

    /**
     * 是否需要加载更多
     * 默认是支持的，个别页面不需要的话重写该方法返回false即可
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public final void setupAdapter() {
        //创建Adapter
        adapter = createAdapter();
        // createAdapter must return an adapter; null fails here, before any listener is attached.
        if (adapter == null) {
            throw new IllegalArgumentException("adapter must not be null ! ");
        }
        //设置支持加载更多
        adapter.setEnableLoadMore(isLoadMoreEnabled());
        //替换为新的LoadMoreView，原先${SimpleLoadMoreView}
        adapter.setLoadMoreView(createLoadMoreView());
        //设置监听
        if (isLoadMoreEnabled()) {
            adapter
                    .setOnLoadMoreListener(
                            () -> {
                                onLoadMoreRequested();
                            },
                            recyclerView);
        }
        // The layout manager is always a vertical LinearLayoutManager. Row taps come through the
        // item touch listener, while child-view clicks go through the adapter's own listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(
                new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BaseRVActivity.this.onItemClick(adapter, view, position);
                    }
                });
        adapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        onItemChildClick2(adapter, view, position);
                    }
                });
        // The adapter is attached last, after every listener is set.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载更多
     */
    private void onLoadMoreRequested() {
        loadMoreData();
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick2(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 错误后重试
     */
    public abstract void onRetry();

    /**
     * 刷新之后的数据
     */
    public abstract void refreshData();

    /**
     * 加载更多
     */
    public abstract void loadMoreData();

    /**
     * 此方法必须返回adapter，返回null时将抛出异常
     * <p>
     * 注意创建adapter之后如需下拉刷新之后清除所有数据，记得调用adapter.{@link
     * BaseQuickAdapter#setEnableLoadMore}
     */
    public abstract <B extends BaseQuickAdapter<T, BaseViewHolder>> B createAdapter();

    /**
     * Triggered by the SwipeRefreshLayout. The indicator is not stopped here; the subclass stops
     * it, for example through closeRefresh.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }
}
