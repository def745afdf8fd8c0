/*
 * Fragment version of the list screen, built on KtxBaseTabFragment with a binding factory.
 * initOnCreateView finds the list, swipe layout and stub in the binding root. It also clears any
 * cached EmptyView, makes a new stub proxy and lets the swipe start only when the list is at its
 * top. loadData, called by the base class, registers the refresh listener and configures the
 * adapter, so list wiring waits for that call. onDetach removes the listeners and the adapter.
 * Empty-state calls go through inflateEmptyView, which builds and caches the EmptyView once the
 * stub has been inflated.
 */
package com.live.honey.base.ktx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.util.scrollToTopPosted
import com.live.honey.R
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.view.EmptyView
import com.live.honey.view.IEmptyView
import com.live.honey.view.material.widget.KtxBaseTabFragment
import com.live.honey.view.util.ViewStubProxy
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import thirdpart.com.chad.library.adapter.base.loadmore.LoadMoreView
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * 一个带 [RecyclerView] 的 Fragment 基类
 *
 * 封装[SwipeRefreshLayout] 和 [EmptyView] 的公用逻辑
 *
 * 要使用需要在 fragment_layout 文件中使用已有的 layout 并包含 recyclerView、empty_view、swipe_refresh_layout
 *
 *
 */
abstract class KtxBaseRVFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V):
    KtxBaseTabFragment<V>(bindingBlock),
    SwipeRefreshLayout.OnRefreshListener, IEmptyView {

    /**
     * These fields stay public and mutable; subclasses and callers can read them after
     * initOnCreateView.
     */
    var mRecyclerView: RecyclerView? = null
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var mVSEmptyView: ViewStub? = null
    var mEmptyView: EmptyView? = null
    private var mViewStubProxy: ViewStubProxy<ViewStub>? = null

    /**
     * Read several times in initRVAndAdapter and in setLoadMoreEnable; those calls all affect one
     * adapter only if the getter returns the same instance each time.
     */
    abstract val adapter: BaseQuickAdapter<*, BaseViewHolder>


    override fun initOnCreateView() {
        super.initOnCreateView()
        mRecyclerView = mBinding.root.findViewById(R.id.sc_recycler_view)
        mSwipeRefreshLayout = mBinding.root.findViewById(R.id.sc_swipe_refresh_layout)
        mVSEmptyView = mBinding.root.findViewById(R.id.vs_empty_view)
         // Each view creation drops the EmptyView cached from an earlier view and creates a new
         // proxy for the current stub.
         mEmptyView = null
         mViewStubProxy = ViewStubProxy(mVSEmptyView)
        // canScrollVertically(-1) is true when the list is not at its top, which blocks the swipe;
        // with no list the callback returns false, so the swipe is allowed.
        mSwipeRefreshLayout?.setOnChildScrollUpCallback { parent, child -> mRecyclerView?.canScrollVertically(-1) ?: false }
    }

    /**
     * Both the refresh listener and the adapter are set here, not in initOnCreateView, so
     * pull-to-refresh does nothing until loadData has run.
     */
    override fun loadData() {
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        initRVAndAdapter()


    }

     /**
     *
     * 初始化 recycleView, 设置 layout manager, adapter 等等
     */
    private fun initRVAndAdapter() {
          // A scroll listener is added each time this runs; onDetach clears all scroll listeners.
          mRecyclerView?.let { ViewRecycledHelper.addOnScrollListener(this, it) }

        mRecyclerView?.setLayoutManager(getLayoutManager())
        // Removing focus from the list is meant to stop the RecyclerView from taking focus.
        mRecyclerView?.setFocusable(false)
        adapter.setEnableLoadMore(isEnableLoadMore)
        adapter.setLoadMoreView(loadMoreView)
        if (isEnableLoadMore) {
            adapter.setOnLoadMoreListener({ doLoadMore() }, mRecyclerView)
        }
        // Unlike the activity version, item clicks here use the adapter's own listener.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> onListItemClick(adapter, view, position) }
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onListItemChildClick(adapter, view, position)
        }
        mRecyclerView?.adapter = adapter
    }


    /**
     * @return 是否支持加载更多功能，决定是否在没有更多的时候出现没有更多了的 FooterView，默认支持 true
     */
    open val isEnableLoadMore: Boolean
        get() = true

    /**
     * This only switches load-more on or off; if isEnableLoadMore was false during setup, no
     * load-more listener was attached.
     */
    fun setLoadMoreEnable(enable: Boolean) {
        adapter.setEnableLoadMore(enable)
    }

     /**
      * mSwipeRefreshLayout is set to null, so later setRefreshing calls do nothing and return
      * false; mRecyclerView keeps its reference.
      */
     override fun onDetach() {
        super.onDetach()
        mRecyclerView?.clearOnScrollListeners()
        mRecyclerView?.clearOnChildAttachStateChangeListeners()
        mRecyclerView?.adapter = null
        mSwipeRefreshLayout?.setOnRefreshListener(null)
        mSwipeRefreshLayout?.setOnChildScrollUpCallback(null)
        mSwipeRefreshLayout = null
    }

    /**
     * 对应 RecyclerView 的布局管理，默认是线性布局
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        // mContext comes from the base fragment and must be set before loadData runs.
        return LinearLayoutManager(mContext)
    }

    /**
     * 加载更多的 View，默认是 SimpleLoadMoreView
     */
    open val loadMoreView: LoadMoreView?
        get() = SimpleLoadMoreView()

    override fun onRefresh() {
        doRefresh()
    }

    abstract fun onRetry()
    abstract fun doRefresh()
    abstract fun doLoadMore()
    open fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    }

    open fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    }

    fun openRefresh(): Boolean {
        return setRefreshing(true)
    }

    fun closeRefresh() {
        setRefreshing(false)
    }

    /**
     * Returns true only when this call starts the animation; true while already refreshing, false,
     * or a missing layout all return false.
     */
    fun setRefreshing(refreshing: Boolean): Boolean {
        if (refreshing) {
            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout!!.isRefreshing()) {
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.setRefreshing(true)
                return true
            }
        } else {
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.setRefreshing(false)
        }
        return false
    }

    /**
     * Disabling the layout blocks the pull gesture, but setRefreshing can still show the spinner.
     */
    fun setRefreshEnabled(enabled: Boolean) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.isEnabled = enabled
        }
    }
    open fun showLoading() {
        inflateEmptyView?.showLoading()
    }
    open fun showError(resId: Int) {
        inflateEmptyView?.showEmptyMessageAndHideTarget(resId)
    }

    override fun showError(errorString: String?) {
        inflateEmptyView?.showError(errorString)
    }

    open fun showError(errorString: String?, errorCode: Int) {
        inflateEmptyView?.showErrorWithIcon(errorString, errorCode)
    }


    /**
     * The defaults are gravity 0 and isViewInvisible true.
     */
    open fun showEmptyView(resId: Int) {
        showEmptyView(resId, 0, true)
    }

    open fun showEmptyView(resId: Int, gravity: Int, isViewInvisible: Boolean) {
        inflateEmptyView?.showEmptyMessageWithOffset(resId, gravity, isViewInvisible)
    }

    open fun showEmptyView(emptyLabel: String?, retryLabel: String?, btnText: String?, gravity: Int, isViewInvisible: Boolean) {
        inflateEmptyView?.showEmptyContent(emptyLabel, retryLabel, btnText, gravity, isViewInvisible)
    }

    open fun showEmptyView(title: String, desc: String, btnText: String, gravity: Int, isViewInvisible: Boolean, removeFlag: Boolean) {
        inflateEmptyView?.showContent(title, desc, btnText, gravity, isViewInvisible, removeFlag)
    }

    open fun showEmptyView(emptyDescription: String?) {
        inflateEmptyView?.showEmptyDescription(emptyDescription)
    }

    open fun hideEmptyView(vsIntoShow: Boolean) {
        inflateEmptyView?.hideSelfAndShowTarget(vsIntoShow)
    }

    /**
     * This is the IEmptyView form and uses gravity 0.
     */
    override fun showEmptyView(emptyResId: Int, isViewInvisible: Boolean) {
        inflateEmptyView?.showEmptyMessageWithOffset(emptyResId, 0, isViewInvisible)
    }

    fun scrollTop() {
        mRecyclerView?.scrollToTopPosted()
    }

    override fun hideEmptyView() {
        inflateEmptyView?.hideEmptyView()
    }

    override fun hideLoading() {
        inflateEmptyView?.hideLoading()
    }

    /**
       * 获取空布局对象
     */
    open val inflateEmptyView: EmptyView?
        get() {
            // Needs initOnCreateView to have run, because before that mViewStubProxy is null and
            // the !! throws; after a new view the cache was cleared, so it is rebuilt for the new
            // stub.
            if (mEmptyView == null && mViewStubProxy!!.inflatedView != null) {
                val empty_view = mViewStubProxy!!.inflatedView
                mEmptyView = empty_view.findViewById(R.id.empty_view)
                // Links the empty view to the list and sends retry taps to onRetry; unlike the
                // activity, no hook is called after inflation.
                mEmptyView?.assignTargetListView(mRecyclerView)
                mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        onRetry()
                    }
                })
            }
            return mEmptyView
        }

}
