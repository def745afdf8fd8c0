/*
 * Base fragment for a RecyclerView list with pull-to-refresh, paged load-more and an
 * empty/error/loading view that is inflated on demand. initOnCreateView finds the list, the
 * SwipeRefreshLayout and the empty-view stub in mView. loadData, which LazyFragment's preLoadData
 * calls once the view is ready and visible, registers the refresh listener and wires the adapter
 * from getAdapter() into the list. A pull-down reaches doRefresh through onRefresh, and the
 * adapter's load-more callback reaches doLoadMore. Every show, hide and loading call goes through
 * getInflateEmptyView, which resolves the empty view on first use and links it to the
 * RecyclerView.
 */
package com.live.honey.base;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.honey.view.EmptyView;
import com.live.honey.view.IEmptyView;
import com.live.honey.view.util.ViewStubProxy;

import org.jetbrains.annotations.NotNull;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 有下拉刷新，分页加载更多功能的RecyclerView 基类
 */
public abstract class BaseRVFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        IEmptyView {

    public RecyclerView mRecyclerView;
    public EmptyView mEmptyView;
    public ViewStub mVSEmptyView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    ViewStubProxy<ViewStub> mViewStubProxy;

    /**
     * 下拉刷新
     */
    public abstract void doRefresh();

    /**
     * 自动触发加载下一页，数据的加载，等操作
     */
    public abstract void doLoadMore();

    @Override
    public void initOnCreateView() {
        super.initOnCreateView();
        // mView must already hold a layout with all three ids; mSwipeRefreshLayout is used without
        // a null check a few lines below.
        mRecyclerView = mView.findViewById(com.live.honey.R.id.recycler_view);
        mSwipeRefreshLayout = mView.findViewById(com.live.honey.R.id.swipe_refresh_layout);
        mVSEmptyView = mView.findViewById(com.live.honey.R.id.vs_empty_view);
        // The stub proxy is created only when no empty view has been assigned yet;
        // getInflateEmptyView reads it whenever mEmptyView is still null.
        if (mEmptyView == null) {
            mViewStubProxy = new ViewStubProxy<>(mVSEmptyView);
        }
        // The refresh gesture starts only when the list cannot scroll further up (direction -1),
        // so dragging down mid-list scrolls the list instead of refreshing.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(
                (parent, child) -> ViewCompat.canScrollVertically(mRecyclerView, -1));
    }

    @Override
    public void loadData() {
        // This can run again when preLoadData is forced with true, which re-registers the listener
        // and sets the adapter up again.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        initRVAndAdapter();
    }

    /**
     * 1.设置布局管理器
     * 2.设置适配器
     */
    private void initRVAndAdapter() {
        // getAdapter() is called several times here, so it must return the same instance each
        // time; otherwise the listeners end up on a different adapter from the one attached at the
        // end.
        if (getAdapter() != null) {
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.setFocusable(false);
            // The enable flag is set even when it is false; the load-more listener, with
            // mRecyclerView as its target, is registered only when it is true.
            getAdapter().setEnableLoadMore(isEnableLoadMore());
            if (isEnableLoadMore()) {
                getAdapter().setOnLoadMoreListener(() -> BaseRVFragment.this.doLoadMore(),
                        mRecyclerView);
            }
            getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, final View view,
                        final int position) {
                    onListItemClick(adapter, view, position);
                }
            });
            getAdapter()
                    .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                int position) {
                            onListItemChildClick(adapter, view, position);
                        }
                    });
            // The adapter is attached last, after its listeners are configured.
            mRecyclerView.setAdapter(getAdapter());
        } else {
            // Thrown when a subclass returns null despite the @NonNull contract.
            throw new IllegalArgumentException("adapter must not be null ! ");
        }
    }

    @NotNull
    public RecyclerView.LayoutManager getLayoutManager() {
        // Default vertical list; override to supply a grid or another layout, since it is called
        // on each adapter setup.
        return new LinearLayoutManager(mContext);
    }

    /**
     * 事件，用于外部重写使用
     */
    public void onListItemClick(final BaseQuickAdapter adapter, final View view,
            final int position) {

    }

    /**
     * 如果item中的child不会触发item的click事件，则需要设置child的ClickListener，然后在这个方法中处理，
     */
    public void onListItemChildClick(final BaseQuickAdapter adapter, final View view,
            final int position) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both callbacks and the reference turns the later refresh helpers into no-ops
        // through their null checks.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(null);
            mSwipeRefreshLayout.setOnChildScrollUpCallback(null);
            mSwipeRefreshLayout = null;
        }
    }

    @Override
    public void onRefresh() {
        doRefresh();
    }

    /**
     * 触发下拉刷新，用于外部调用
     */
    public boolean openRefresh() {
        // Returns true only if the spinner was not already showing. Setting it from code does not
        // call onRefresh, so the caller must start loading itself.
        return setRefreshing(true);
    }

    /**
     * 关闭刷新，用于外部调用
     */
    public void closeRefresh() {
        setRefreshing(false);
    }

    /**
     * 设置    是否允许下拉刷新
     */
    public void setRefreshEnabled(boolean enable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * Cases: true while idle shows the spinner and returns true; true while already refreshing
     * returns false; false hides it and returns false; a null layout returns false.
     */
    public boolean setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            if (refreshing) {
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    return true;
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
        return false;
    }

    /**
     * 下拉刷新数据适配器
     */
    @NonNull
    public abstract BaseQuickAdapter getAdapter();

    /**
     * 是否允许加载更多数据
     */
    public boolean isEnableLoadMore() {
        return true;
    }

    /**
     * 设置是否允许加载更多
     */
    public void setLoadMoreEnable(boolean enable) {
        if (getAdapter() != null) {
            getAdapter().setEnableLoadMore(enable);
        }
    }

    public void showError(int resId) {
        getInflateEmptyView().showEmptyMessageAndHideTarget(resId);
    }

    @Override
    public void showLoading() {
        getInflateEmptyView().showLoading();
    }

    /**
     * 获取EmptyView，首次调用时加载布局
     */
    public EmptyView getInflateEmptyView() {
        // The first call takes the empty view out of the proxy's view, binds mRecyclerView to it
        // as its content and routes its retry button to onRetry. Later calls return the cached
        // view, and null comes back if the proxy yields no view.
        if (mEmptyView == null && mViewStubProxy.get() != null) {
            mEmptyView = mViewStubProxy.get().findViewById(com.live.honey.R.id.empty_view);
            mEmptyView.bindContentView(mRecyclerView);
            mEmptyView.setOnRetryButtonClickListener(new EmptyView.OnRetryListener() {
                @Override
                public void onRetryButtonClick() {
                    BaseRVFragment.this.onRetry();
                }
            });
        }
        return mEmptyView;
    }

    /**
     * EmptyView重试按钮点击回调，一般此时需要重新加载数据
     */
    public abstract void onRetry();

    /**
     * 隐藏空页面、数据加载动画
     */
    public void hideEmptyView() {
        getInflateEmptyView().hide();
    }

    /**
     * 显示空布局页面
     */
    public void showEmptyView(String msg) {
        getInflateEmptyView().showEmptyDescription(msg);
    }

    /**
     * 显示空布局页面
     */
    public void showEmptyView(int iconResId) {
        // Same as the three-argument form with no string resource (0) and the retry button shown.
        showEmptyView(iconResId, 0, true);
    }

    /**
     * 显示空布局页面
     */
    public void showEmptyView(int iconResId, boolean showRetry) {
        getInflateEmptyView().showEmpty(iconResId, 0, showRetry);
    }

    /**
     * 显示空布局页面
     */
    public void showEmptyView(int iconResId, int stringResId, boolean showRetry) {
        getInflateEmptyView().showEmpty(iconResId, stringResId, showRetry);
    }

    /**
     * 错误的类型自己定义，图片的选择自己定义
     */
    public void showError(String errorStr, int resId) {
        getInflateEmptyView().showErrorWithIcon(errorStr, resId);
    }

    /**
     * 显示空布局页面
     */
    public void showEmptyView(String emptyText, String buttonText, String noticeText,
            int iconResId, boolean showRetry) {
        getInflateEmptyView()
                .showEmptyContent(emptyText, buttonText, noticeText, iconResId, showRetry);
    }

    /**
     * 显示空布局页面
     *
     * @param showIcon 是否显示空页面图片
     */
    public void showEmptyView(String emptyText, String buttonText, String noticeText,
            int iconResId, boolean showRetry, boolean showIcon) {
        getInflateEmptyView()
                .showContent(emptyText, buttonText, noticeText, iconResId, showRetry, showIcon);
    }

    /**
     * 显示错误信息
     */
    public void showError(String errorStr) {
        getInflateEmptyView().showError(errorStr);
    }

    /**
     * 隐藏空页面、数据加载动画
     */
    public void hideEmptyView(boolean delay) {
        // Unlike hideEmptyView(), this calls hideSelfAndShowTarget and passes the delay flag
        // through.
        getInflateEmptyView().hideSelfAndShowTarget(delay);
    }


    @Override
    public void hideLoading() {
        getInflateEmptyView().hideLoading();
    }

}
